package com.ralvidor.babyinside.presentation.view

import androidx.recyclerview.widget.RecyclerView

/**
 * A view pool shared by the nested image lists of a post list, which also keeps the scroll state
 * of each post's images, so a post scrolled back into view shows the image it was left on.
 */
class SectionRecyclerPool : RecyclerView.RecycledViewPool() {

    /**
     * Entries stay until saved as null, so the map grows with each distinct id.
     */
    private val states = HashMap<Int, ScrollState>()

    fun saveState(id: Int, state: ScrollState?) {
        // Saving null forgets the id, and state() returns null for it again.
        if (state == null) states.remove(id) else states[id] = state
    }

    fun state(id: Int): ScrollState? = states[id]

    data class ScrollState(
        val position: Int,
        val offset: Int
    )
}
