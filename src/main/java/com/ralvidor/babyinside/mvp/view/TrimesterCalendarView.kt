/*
 * Calendar view that adds one state callback to the base view calls, marked AddToEndSingle so the
 * latest state is restored on attach.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.presentation.fragment.calendar.model.TrimesterCalendarViewState
import moxy.viewstate.strategy.alias.AddToEndSingle

interface TrimesterCalendarView : BaseMvpView {

    @AddToEndSingle fun onViewStateChanged(viewState: TrimesterCalendarViewState)
}
