package com.ralvidor.babyinside.data.model.breath

import java.io.Serializable

/**
 * A breathing technique with its guide text (HTML), the stage of labor it is meant for, the length
 * of one training in milliseconds and its steps in order.
 */
data class BreathTechnique(
    val techniqueId: BreathTechniqueId,
    val title: String,
    val description: String,
    val laborStage: String,
    val duration: Long,
    val techniqueTypes: List<BreathTechniqueType>
) : Serializable
