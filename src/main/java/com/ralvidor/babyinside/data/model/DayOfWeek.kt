/*
 * Seven days starting Monday, so Monday has ordinal 0 and Sunday 6.
 */
package com.ralvidor.babyinside.data.model

enum class DayOfWeek {
    Monday, Tuesday, Wednesday, Thursday, Friday, Saturday, Sunday
}
