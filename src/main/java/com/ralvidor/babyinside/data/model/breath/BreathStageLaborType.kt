package com.ralvidor.babyinside.data.model.breath

/**
 * The four stages of labor that the breath training describes; stage is the number stored in the
 * breath_stage_info table.
 */
enum class BreathStageLaborType(val stage: Int) {
    EarlyLabor(1),
    ActiveStage(2),
    Transition(3),
    Pushing(4);

    companion object {
        /**
         * Throws NoSuchElementException for a stage outside 1 to 4.
         */
        @JvmStatic
        fun fromStage(stage: Int): BreathStageLaborType = values().first { it.stage == stage }
    }
}
