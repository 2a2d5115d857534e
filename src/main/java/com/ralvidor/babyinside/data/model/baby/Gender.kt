/*
 * Three gender values a child's record can hold, including Unknown.
 */
package com.ralvidor.babyinside.data.model.baby

enum class Gender {
    Unknown,
    Boy,
    Girl
}
