package com.ralvidor.babyinside.data.model.breath

/**
 * What the user does during one step of a technique: breathe in (the circle grows), breathe out
 * (it shrinks) or rest.
 */
enum class BreathTechniqueKind {
    Inhale,
    Exhale,
    Relax
}
