/*
 * Lists the four kinds of reference date the date screen can ask for.
 */
package com.ralvidor.babyinside.presentation.fragment.welcome.select

enum class SelectType{
    LastPeriod,
    Birth,
    Conception,
    Ultrasound
}
