package com.ralvidor.babyinside.data.model.baby

data class BabyChecklist(
    val title: String,
    val items: List<BabyChecklistItem>
) {
    /**
     * Declared in the body, so the generated data-class members leave these out; set after
     * construction and may stay null.
     */
    var progress: Int? = null
    var maxProgress: Int? = null

    override fun equals(other: Any?): Boolean {
        val progress = progress
        // Equality also needs the same progress and maxProgress, so a change of either makes the
        // item compare unequal.
        return other is BabyChecklist && title == other.title && items == other.items &&
            progress == other.progress && maxProgress == other.maxProgress
    }

    /**
     * A null progress or maxProgress adds 0, the same as a value of 0.
     */
    override fun hashCode() =
        31 * (31 * (31 * title.hashCode() + items.hashCode()) + (progress ?: 0)) + (maxProgress ?: 0)

    override fun toString(): String {
        // Leaves out progress and maxProgress.
        return "BabyChecklist(title=$title, items=$items)"
    }
}
