package com.ralvidor.babyinside.presentation.fragment.calendar

import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterWeekInfo

/**
 * Binds onClickRatingDismiss on the given presenter as a no-argument callback.
 */
internal class WeekInfoFragmentContentAdapterClosure2x5(
    private val presenter: PresenterWeekInfo,
) : Function0<Unit> {
    override fun invoke() {
        presenter.onClickRatingDismiss()
    }
}
