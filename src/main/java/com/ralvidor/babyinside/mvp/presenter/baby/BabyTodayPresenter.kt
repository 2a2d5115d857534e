package com.ralvidor.babyinside.mvp.presenter.baby

import androidx.core.text.HtmlCompat
import com.ralvidor.babyinside.data.model.baby.BabeNameQuestion
import com.ralvidor.babyinside.data.model.baby.BabyAge
import com.ralvidor.babyinside.data.model.baby.BabyFeed
import com.ralvidor.babyinside.data.model.baby.BabyGrow
import com.ralvidor.babyinside.data.model.baby.BabyInfo
import com.ralvidor.babyinside.data.model.baby.BabyServices
import com.ralvidor.babyinside.data.model.baby.BabyServicesItem
import com.ralvidor.babyinside.data.repository.baby.RepositoryBaby
import com.ralvidor.babyinside.data.repository.baby.RepositoryBabyInfo
import com.ralvidor.babyinside.mvp.view.BabyTodayView
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * Today in the baby mode: the baby's age, the sizes and what the baby is like on this day of its
 * month, the baby services and this month's development, with a question for the baby's name
 * while none is set.
 */
class BabyTodayPresenter(
    private val repositoryBaby: RepositoryBaby,
    private val repositoryBabyInfo: RepositoryBabyInfo,
    private val mainNavigator: MainNavigator
) : MvpPresenter<BabyTodayView>() {

    /**
     * Closing the name question hides it until the screen is created again.
     */
    private var isBabyNameQuestionClosed = false
    /**
     * Only the latest load may fill the list; each new load cancels the one still running.
     */
    private var loadJob: Job? = null

    /**
     * The blocks are built again on each attach, so a name or birth date changed in the baby
     * settings shows when the user comes back.
     */
    override fun attachView(view: BabyTodayView) {
        super.attachView(view)
        loadBlocks()
    }

    /**
     * The list is rebuilt at once, so the question goes away without waiting for the next attach.
     */
    fun closeBabyNameBlock() {
        isBabyNameQuestionClosed = true
        loadBlocks()
    }

    fun openMyBabyInfo() {
        mainNavigator.navigateToMyBabyMonth()
    }

    fun openServices(item: BabyServicesItem) {
        when (item) {
            BabyServicesItem.Checklist -> mainNavigator.navigateToBabyChecklist()
            BabyServicesItem.Skills -> mainNavigator.navigateToBabySkills()
            // The app has no songs screen to open; the layout does not offer this entry.
            BabyServicesItem.Song -> Unit
        }
    }

    fun openBabyCalendar() {
        mainNavigator.navigateToBabyCalendar()
    }

    fun openBabySettings() {
        mainNavigator.navigateToBabySettings()
    }

    fun openSettings() {
        mainNavigator.navigateToSettings()
    }

    private fun loadBlocks() {
        // The toolbar is set straight from the repository and does not wait for the blocks.
        viewState.updateToolbar(repositoryBaby.birthMonthAndWeek, repositoryBaby.name)
        // Cancelled first, so a slower earlier load cannot replace the list built by this one.
        loadJob?.cancel()
        loadJob = presenterScope.launch {
            try {
                viewState.updateList(createBlocks())
            } catch (e: CancellationException) {
                // Cancellation is passed on, so a replaced load stops instead of being logged as a
                // failure.
                throw e
            } catch (e: Exception) {
                // Any other failure is only logged, and the view keeps the list it showed before.
                e.printStackTrace()
            }
        }
    }

    private suspend fun createBlocks(): List<BabyFeed> {
        val month = repositoryBaby.currentMonths
        val day = repositoryBaby.currentDay
        val blocks = mutableListOf<BabyFeed>()
        // The question shows only while the name is blank and the user has not closed it during
        // this presenter's life.
        if (repositoryBaby.name.isBlank() && !isBabyNameQuestionClosed) {
            blocks.add(BabeNameQuestion)
        }
        blocks.add(
            BabyAge(
                daysToOneYear = repositoryBaby.currentDays,
                dataBirth = repositoryBaby.birthMonthAndWeek,
                toBirthDayDays = repositoryBaby.daysToBirth
            )
        )
        blocks.add(
            BabyInfo(
                repositoryBabyInfo.getChildMetrics(month, repositoryBaby.gender),
                repositoryBabyInfo.getBabyInfo(month, day)
            )
        )
        // The blocks are added in the order of the list given to the view.
        blocks.add(BabyServices)
        val periodInfo = repositoryBabyInfo.getBabyCalendarInfo(month)
        // Months are counted from 0 in the data; the block names the month of life, from 1.
        blocks.add(
            BabyGrow(
                (month + 1).toString(),
                HtmlCompat.fromHtml(periodInfo.getShortDescription(), HtmlCompat.FROM_HTML_MODE_COMPACT)
            )
        )
        return blocks
    }
}
