/*
 * Plain holder of head, weight and height, all kept as strings.
 */
package com.ralvidor.babyinside.data.model

class ChildMonthProportionInfo(
    val head: String,
    val weight: String,
    val height: String
)
