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
        // Equality also needs the same progress, so a progress change makes the item compare
        // unequal.
        return super.equals(other) && progress == (other as? BabyChecklist)?.progress
    }

    /**
     * A null progress adds 0, the same as a progress of 0.
     */
    override fun hashCode() = super.hashCode() + (progress ?: 0)

    override fun toString(): String {
        // Leaves out progress and maxProgress.
        return "BabyChecklist(title=$title, items=$items)"
    }
}
