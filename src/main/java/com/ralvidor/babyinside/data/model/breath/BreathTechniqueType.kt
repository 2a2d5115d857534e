package com.ralvidor.babyinside.data.model.breath

import java.io.Serializable

/**
 * One step of a technique: its kind, how far the circle goes (percent), how long it lasts in
 * milliseconds, and its place in the technique (sortId).
 */
data class BreathTechniqueType(
    val kind: BreathTechniqueKind,
    val techniqueId: BreathTechniqueId,
    val progressPercent: Int,
    val duration: Long,
    val sortId: Long
) : Serializable
