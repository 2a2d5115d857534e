package com.ralvidor.babyinside.mvp.presenter.settings

import com.ralvidor.babyinside.data.model.baby.ChildData
import com.ralvidor.babyinside.data.model.baby.Gender
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.baby.RepositoryBaby
import com.ralvidor.babyinside.mvp.view.BabySettingsView
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import moxy.MvpPresenter

/**
 * The baby's profile: name, birth date and gender, each kept as soon as it is changed.
 */
class BabySettingsPresenter(
    private val repositoryBaby: RepositoryBaby,
    private val repositoryPreferences: RepositoryPreferences,
    private val mainNavigator: MainNavigator
) : MvpPresenter<BabySettingsView>() {

    /**
     * The view runs each command once, so a recreated view is given the profile again.
     */
    override fun attachView(view: BabySettingsView) {
        super.attachView(view)
        viewState.updateName(repositoryBaby.name)
        viewState.updateDates(readableDates())
        viewState.updateGender(repositoryBaby.gender)
    }

    fun updateName(name: String) {
        val trimmed = name.trim()
        // An unchanged name, compared after trimming, causes no write: "  Anna " equals a stored
        // "Anna".
        if (trimmed == repositoryBaby.name) return
        editChildData { it.copy(name = trimmed) }
    }

    fun updateGender(gender: Gender) {
        // Gender is stored and then shown directly.
        editChildData { it.copy(gender = gender) }
        viewState.updateGender(gender)
    }

    /**
     * date is the picked day at its local midnight.
     */
    fun updateDate(date: Long) {
        editChildData { it.copy(birthDay = date) }
        // The age text depends on the birth date, so both are redrawn.
        viewState.updateDates(readableDates())
    }

    /**
     * The baby mode follows the first year, so the birth date lies within the last year.
     */
    fun showDateChooserDialog() {
        val maxDate = System.currentTimeMillis()
        // Min is the same moment one calendar year earlier. From 29 February it lands on 28
        // February.
        val minDate = Calendar.getInstance().apply {
            timeInMillis = maxDate
            add(Calendar.YEAR, -1)
        }.timeInMillis
        viewState.showDateChooser(minDate, maxDate, repositoryBaby.birthDay)
    }

    private fun editChildData(edit: (ChildData) -> ChildData) {
        // Without stored child data, the current values seed it, so one edit does not clear the
        // other fields.
        val childData = repositoryPreferences.childData
            ?: ChildData(repositoryBaby.birthDay, repositoryBaby.name, repositoryBaby.gender)
        repositoryPreferences.childData = edit(childData)
    }

    /**
     * The birth date with the baby's age, e.g. "5 March 2024, 3 months 12 days".
     */
    private fun readableDates(): String {
        // The month name follows the device locale.
        val birthDate = SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(Date(repositoryBaby.birthDay))
        return "$birthDate, ${repositoryBaby.birthMonthAndWeek}"
    }
}
