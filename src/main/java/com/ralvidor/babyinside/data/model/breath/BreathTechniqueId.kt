package com.ralvidor.babyinside.data.model.breath

/**
 * The breathing techniques, one for each stage of labor.
 */
enum class BreathTechniqueId {
    SlowBreathing,
    LightBreathing,
    PantBlowBreathing,
    PushingBreathing
}
