/*
 * Mutable record of a child's birth day, name and gender.
 */
package com.ralvidor.babyinside.data.model.baby

data class ChildData(
    var birthDay: Long,
    var name: String,
    var gender: Gender,
)
