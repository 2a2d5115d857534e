/*
 * State reducer returning a copy of the given state with the captured tab list and selected
 * position replacing the old values.
 */
package com.ralvidor.babyinside.ui.babyinfo

import com.ralvidor.babyinside.data.model.CalendarTabItem

internal class BabyInfoViewModelClosure6x1(
    private val selectedTabs: List<CalendarTabItem>,
    private val selectedPosition: Int?,
) : (BabyInfoState) -> BabyInfoState {
    override fun invoke(state: BabyInfoState): BabyInfoState {
        return state.copy(
            tabsList = selectedTabs,
            position = selectedPosition
        )
    }
}
