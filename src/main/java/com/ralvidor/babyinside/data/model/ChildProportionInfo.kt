/*
 * Plain holder of weight and height strings for a periodId.
 */
package com.ralvidor.babyinside.data.model

class ChildProportionInfo(
    val periodId: Int,
    val weight: String,
    val height: String
)
