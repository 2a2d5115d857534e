/*
 * Non-null measurements for one period and gender, all kept as text.
 */
package com.ralvidor.babyinside.data.db.model

import com.ralvidor.babyinside.data.model.baby.Gender

class BabySizes(
    val period: Int,
    val gender: Gender,
    val height: String,
    val weight: String,
    val head: String
)
