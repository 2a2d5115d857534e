/*
 * Fills the mode switch once, when the first view attaches. It shows a top line with the current
 * mode's toolbar title and a pregnancy row with the birth date. It also shows a baby row with the
 * child's name and either the birthday or an add prompt, and the current mode's row is ticked.
 * changeMode tracks the choice. If there is no child yet, it opens the add-baby dialog; otherwise
 * it stores the new mode and has the main navigator replace the screen for it.
 */
package com.ralvidor.babyinside.mvp.presenter.calendar

import android.content.Context
import android.content.res.Resources
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.baby.RepositoryBaby
import com.ralvidor.babyinside.mvp.view.ChangeAppModeView
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import java.text.SimpleDateFormat
import java.util.Date
import moxy.MvpPresenter

/**
 * The mode switch that drops down from the toolbar of today: pregnancy or baby, with a tick at the
 * current one. Choosing the baby mode without a baby asks for the birth date first.
 */
class ChangeAppModePresenter(
    private val context: Context,
    private val repositoryLang: RepositoryLang,
    private val repositoryPreferences: RepositoryPreferences,
    private val repositoryUser: RepositoryUser,
    private val repositoryBaby: RepositoryBaby,
    private val mainNavigator: MainNavigator,
    private val trackerHelper: TrackerHelper
) : MvpPresenter<ChangeAppModeView>() {

    /**
     * Built anew on each read for the locale held in RepositoryLang, so a language change shows on
     * the next read.
     */
    private val resources: Resources
        get() = LocaleUtil.getLocalizedResources(context, repositoryLang.getLocale())

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Read once, so the top line and both ticks agree on one mode.
        val mode = repositoryPreferences.appMode
        // The top line repeats the toolbar title of the current mode, over which the switch opens.
        viewState.updateToolbarDate(
            when (mode) {
                // The placeholder takes the obstetric week first, then the day count.
                AppMode.Pregnancy -> resources.getString(
                    R.string.calendar_today_new_date_placeholder,
                    repositoryUser.getCurrentObstetricWeek(),
                    repositoryUser.getCurrentObstetricDaysCount()
                )
                AppMode.Baby -> repositoryBaby.birthMonthAndWeek
            }
        )
        val dateFormat = SimpleDateFormat("d MMMM yyyy", repositoryLang.getLocale())
        viewState.updatePregnancyData(
            dateFormat.format(Date(repositoryUser.getDateBirth())),
            mode == AppMode.Pregnancy
        )
        // A null childData means no baby yet, so the row keeps the default title and offers to add
        // one. A blank name also falls back to the default title, but the birthday line still
        // shows.
        val childData = repositoryPreferences.childData
        viewState.updateBabyData(
            childData?.name?.takeIf { it.isNotBlank() } ?: resources.getString(R.string.change_app_mode_baby_title),
            if (childData == null) {
                resources.getString(R.string.change_app_mode_baby_add)
            } else {
                resources.getString(R.string.change_app_mode_baby_birthday, dateFormat.format(Date(childData.birthDay)))
            },
            mode == AppMode.Baby
        )
    }

    fun changeMode(mode: AppMode) {
        // Picking the current mode does nothing and sends no event.
        if (mode == repositoryPreferences.appMode) return
        trackerHelper.trackEvent(
            R.string.babytracker,
            when (mode) {
                AppMode.Baby -> R.string.babytracker_change_mode_baby
                AppMode.Pregnancy -> R.string.babytracker_change_mode_pregnancy
            }
        )
        // The event has already been sent here, although the mode only changes later, when the
        // birth date is saved.
        if (mode == AppMode.Baby && repositoryPreferences.childData == null) {
            // The baby's birth date comes first; saving it switches the mode.
            mainNavigator.showAddBabyDialog()
            return
        }
        repositoryPreferences.appMode = mode
        mainNavigator.replaceToChangeMode(mode)
    }
}
