package com.ralvidor.babyinside.data.model.breath

import java.io.Serializable

/**
 * One paragraph about a stage of labor, in one language.
 */
data class BreathStageInfo(
    val type: BreathStageLaborType,
    val title: String,
    val description: String,
    val lang: String
) : Serializable
