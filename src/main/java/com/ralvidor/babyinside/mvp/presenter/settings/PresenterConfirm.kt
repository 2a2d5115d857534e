package com.ralvidor.babyinside.mvp.presenter.settings

import com.ralvidor.babyinside.mvp.view.IPresenterFragmentConfirmCallback

/**
 * Presenter for the confirm settings screen; the listener is passed in onCreateView and handed
 * back in onDestroyView.
 */
interface PresenterConfirm {
    fun onCreateView(listener: IPresenterFragmentConfirmCallback)

    fun onDestroyView()

    fun onClickSelectDateBirth()

    fun onClickSelectLastPeriodDate()

    fun onClickLanguages()

    fun onClickChangeWeekDay()

    fun onClickTermOnUltrasonography()

    fun onClickChangeTheme()

    fun onClickConfirm()

    fun onSelectDateBirth(dateMillis: Long)

    fun onSelectDateLastPeriod(dateMillis: Long)

    /**
     * Receives the week and day picked by the user.
     */
    fun onSelectWeekDay(week: Int, day: Int)
}
