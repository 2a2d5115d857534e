/*
 * Bundles a title with a period number and an isMonth flag.
 */
package com.ralvidor.babyinside.data.model.baby

data class BabuChecklistPeriod(
    val title: String,
    val period: Int,
    val isMonth: Boolean,
)
