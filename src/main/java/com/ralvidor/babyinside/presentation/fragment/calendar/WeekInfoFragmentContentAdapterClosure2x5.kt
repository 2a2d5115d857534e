package com.ralvidor.babyinside.presentation.fragment.calendar

import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterWeekInfo

/**
 * Binds onClickRatingDismiss on the given receiver as a no-argument callback; the receiver must be
 * a PresenterWeekInfo or invoke throws ClassCastException.
 */
internal class WeekInfoFragmentContentAdapterClosure2x5(
    private val receiver: Any,
) : Function0<Unit> {
    override fun invoke() {
        (receiver as PresenterWeekInfo).onClickRatingDismiss()
    }
}
