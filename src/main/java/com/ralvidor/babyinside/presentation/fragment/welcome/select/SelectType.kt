package com.ralvidor.babyinside.ui.fragment.welcome.select

/**
 * Kept in fragment arguments as a Serializable by name, so renaming a constant breaks restoring
 * saved arguments.
 */
enum class SelectType{
    LastPeriod,
    Birth,
    Conception,
    Ultrasound
}
