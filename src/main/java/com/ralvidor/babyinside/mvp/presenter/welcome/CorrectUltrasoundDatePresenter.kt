package com.ralvidor.babyinside.mvp.presenter.welcome

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryCrlData
import com.ralvidor.babyinside.data.repository.confirm.RepositoryConfirm
import com.ralvidor.babyinside.mvp.view.SelectUltrasoundView
import com.ralvidor.babyinside.platform.DateUtil
import com.ralvidor.babyinside.platform.extensions.asMillis
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.LoginNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * The welcome flow's ultrasound step: the embryo's crown-rump length (CRL, mm) measured on the
 * ultrasound date gives the week and day of the pregnancy on that date (table crl_week_date), and
 * so the last period. The week of the table counts from 1, as the calendar's weeks do, the same
 * way PresenterCorrectionDateByUltrasound reads it.
 */
@InjectViewState
class CorrectUltrasoundDatePresenter(
    private val repositoryCrlData: RepositoryCrlData,
    private val repositoryConfirm: RepositoryConfirm,
    private val loginNavigator: LoginNavigator,
    private val trackerHelper: TrackerHelper
) : MvpPresenter<SelectUltrasoundView>() {

    private val compositeDisposable = CompositeDisposable()

    fun calculateDate(ultrasoundDate: Date, crl: Float) {
        // The range is checked before the table is queried, so lengths outside it get the toast
        // without any lookup.
        if (crl < MIN_CRL || crl > MAX_CRL) {
            viewState.showToast(R.string.calendar_correction_week_invalid_crl_toast)
            return
        }
        // The week counts from 1, so a result of week 10, day 3 moves back from the ultrasound
        // date 9 weeks and 3 days, which is 66 days.
        compositeDisposable.add(
            repositoryCrlData.getCrlModelByData(crl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    repositoryConfirm.dateLastPeriod = DateUtil.getLocalDate(ultrasoundDate.time)
                        .minusWeeks(data.week - 1)
                        .minusDays(data.day)
                        .asMillis
                    trackerHelper.trackEvent(R.string.welcome_screen, R.string.welcome_screen_date_selected_event)
                    loginNavigator.navigateToDetermineLoading()
                }, {
                    // No row of the table fits this length.
                    viewState.showToast(R.string.calendar_correction_week_invalid_crl_toast)
                })
        )
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, so a late result no longer writes the draft or
        // navigates.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private companion object {
        /**
         * The lengths the correction by ultrasound accepts, in mm.
         */
        const val MIN_CRL = 2f
        const val MAX_CRL = 175f
    }
}
