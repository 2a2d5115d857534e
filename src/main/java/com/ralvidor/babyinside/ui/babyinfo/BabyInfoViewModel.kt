/*
 * Builds one BabyInfoState for the baby info screen from four Rx streams and exposes it as a
 * StateFlow. The streams are the formatted period date, the calendar tabs, the period proportions
 * with premium-gated details, and the selected tab. Tab selection goes through selectedTabSubject,
 * which is fed both by onTabSelected and by each emission of the periods list. Its subscriber
 * writes the chosen period back to repositoryCalendarPeriodInfo.periodId. Every subscription is
 * set up in init, delivers results on the main thread, merges them through reduceState, and is
 * held in compositeDisposable until onCleared.
 */
package com.ralvidor.babyinside.ui.babyinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriods
import com.ralvidor.babyinside.data.model.CalendarTabItem
import com.ralvidor.babyinside.mvp.presenter.calendar.ReadableDateFormatter
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import com.ralvidor.babyinside.presentation.util.combineLatest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BabyInfoViewModel @Inject constructor(
    private val repositoryUser: RepositoryUser,
    private val repositoryCalendarPeriodInfo: RepositoryCalendarPeriodInfo,
    repositoryCalendarPeriods: RepositoryCalendarPeriods,
    private val dateFormatter: ReadableDateFormatter,
    private val mainNavigator: MainNavigator,
    private val repositoryPremium: RepositoryFeaturesStatus,
    repositoryPreferences: RepositoryPreferences,
    private val trackerHelper: TrackerHelper
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val _stateFlow = MutableStateFlow(BabyInfoState())

    val stateFlow: StateFlow<BabyInfoState>
        get() = _stateFlow

    private val selectedTabSubject = PublishSubject.create<Int>()
    /**
     * replay(1) keeps the latest tab index for any subscriber that arrives while the shared
     * connection is live, and refCount connects on the first subscriber and disconnects after the
     * last.
     */
    private val selectedTabObservable = selectedTabSubject
        .replay(1)
        .refCount()

    init {
        repositoryCalendarPeriodInfo.metricsPeriodInfo
            .map {
                dateFormatter.calculateTabsDate(
                    repositoryUser.getDateLastPeriod(), repositoryCalendarPeriodInfo.periodId
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ formattedDate ->
                reduceState {
                    it.copy(
                        date = formattedDate
                    )
                }
            }, {
                it.printStackTrace()
            })
            .let { compositeDisposable += it }

        repositoryCalendarPeriods.periods
            .doOnNext {
                // Seeds the selected tab from the repository's current period each time the
                // periods list emits, so the tab subscription below writes the same periodId back.
                selectedTabSubject.onNext(repositoryCalendarPeriodInfo.periodId - 1)
            }
            .map {
                // The zero-based index is compared with period ids, so periodId 5 gives 4 and
                // marks the period whose id is 4 as selected.
                val indexSelected = repositoryCalendarPeriodInfo.periodId - 1
                val currentWeek = repositoryUser.getCurrentObstetricWeek()
                it.map { calendarPeriod ->
                    CalendarTabItem(
                        calendarPeriod.id,
                        calendarPeriod.title,
                        currentWeek == calendarPeriod.id,
                        indexSelected == calendarPeriod.id
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tabsList ->
                val selectedWeek = tabsList.find { it.isSelected }?.week
                // selectedTab becomes the week of the selected item, or null when no period id
                // matches.
                reduceState {
                    it.copy(
                        tabs = tabsList,
                        selectedTab = selectedWeek
                    )
                }
            }, {
                it.printStackTrace()
            })
            .let { compositeDisposable += it }

        // throttleLatest lets at most one period info through per 100 ms and keeps the newest. The
        // combiner discards the purchase value, so only periodInfo reaches the mapping. The image
        // name is periodId minus one, floored at 2: periodId 1 or 3 gives 2.webp, and periodId 10
        // gives 9.webp.
        repositoryCalendarPeriodInfo.proportionsPeriodInfo
            .throttleLatest(100L, TimeUnit.MILLISECONDS)
            .combineLatest(repositoryPreferences.stickerPurchaseObservable) { periodInfo, _ -> periodInfo }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ periodInfo ->
                val imageName = "${(periodInfo.periodId - 1).coerceAtLeast(2)}.webp"
                // Titles carry a literal "\n" sequence as the line separator
                val subtitle = periodInfo.sections.firstOrNull()?.title?.split("\\n")
                // Detail items start from the fifth section, so index 0 here is the fifth section.
                // An item is marked unavailable only when stickers are not available and its index
                // is in PremiumDetailsIndices.
                val mappedDetails = periodInfo.sections.drop(4).mapIndexed { index, section ->
                    val premiumStub =
                        !repositoryPremium.isStickersAvailable() && PremiumDetailsIndices.contains(
                            index
                        )
                    BabyInfoDetailItem(
                        title = section.title.capitalize(),
                        value = section.description.lowercase(),
                        isAvailable = !premiumStub
                    )
                }
                // The first split part becomes the title and the second the text, and a missing
                // part or a missing first section yields an empty string.
                reduceState {
                    it.copy(
                        babyLikeTitle = subtitle?.getOrNull(0).orEmpty(),
                        babyLikeText = subtitle?.getOrNull(1).orEmpty(),
                        details = mappedDetails,
                        image = imageName
                    )
                }
            }, {
                it.printStackTrace()
            })
            .let { compositeDisposable += it }

        selectedTabObservable
            .doOnNext {
                // Reverses the minus-one mapping, turning tab index 3 into periodId 4. This runs
                // on the thread that called onNext on the subject.
                repositoryCalendarPeriodInfo.periodId = it + 1
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ selectedTab ->
                reduceState {
                    it.copy(
                        selectedTab = selectedTab
                    )
                }
            }, {
                it.printStackTrace()
            })
            .let { compositeDisposable += it }
    }

    override fun onCleared() {
        // Disposes all four subscriptions so the repository streams stop delivering to this
        // ViewModel.
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * update applies the reducer atomically to the latest state. Each stream copies only its own
     * fields, so updates arriving from different streams do not overwrite one another.
     */
    private fun reduceState(reducer: (BabyInfoState) -> BabyInfoState) = viewModelScope.launch {
        _stateFlow.update(reducer)
    }

    /**
     * position is a zero-based tab index, and it is stored as periodId position + 1.
     */
    fun onTabSelected(position: Int) {
        selectedTabSubject.onNext(position)
    }

    fun openInfo() {
        mainNavigator.showInfoDialog()
    }

    fun openPremiumRequired() {
        mainNavigator.showPremiumRequire()
    }

    fun onBabyInfoShown() {
        trackerHelper.trackEvent(R.string.baby_info_shown, "")
    }

    private companion object {
        /**
         * These indices refer to the detail list after the first four sections are dropped, so
         * they match the seventh, eighth, eleventh and twelfth sections.
         */
        val PremiumDetailsIndices = listOf(2, 3, 6, 7)
    }
}
