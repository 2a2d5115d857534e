package com.ralvidor.babyinside.mvp.presenter.baby

import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.model.baby.ChildData
import com.ralvidor.babyinside.data.model.baby.Gender
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.mvp.view.AddBabyView
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import java.util.Calendar
import moxy.MvpPresenter

/**
 * Asks for the baby's birth date, keeps it and switches the app to the baby mode.
 */
class AddBabyPresenter(
    private val repositoryPreferences: RepositoryPreferences,
    private val mainNavigator: MainNavigator
) : MvpPresenter<AddBabyView>() {

    /**
     * The baby mode follows the first year, so the birth date lies within the last year.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The current instant is the latest birth date the picker allows.
        val maxDate = System.currentTimeMillis()
        val minDate = Calendar.getInstance().apply {
            timeInMillis = maxDate
            // Going back a year from 29 February lands on 28 February of the year before.
            add(Calendar.YEAR, -1)
        }.timeInMillis
        viewState.updateDatePicker(minDate, maxDate)
    }

    /**
     * month is zero-based, as the date picker gives it. The birth date is kept at the local
     * midnight of that day; a name and gender already kept stay.
     */
    fun saveBabyBirthday(day: Int, month: Int, year: Int) {
        val birthDay = Calendar.getInstance().apply {
            // Without clear, the current hour, minute and second would remain in the stored birth
            // date.
            clear()
            set(year, month, day)
        }.timeInMillis
        // copy keeps the stored name and gender; with no stored child, the name is empty and the
        // gender Unknown.
        repositoryPreferences.childData = repositoryPreferences.childData?.copy(birthDay = birthDay)
            ?: ChildData(birthDay, "", Gender.Unknown)
        // The mode is stored before the switch, so that later starts open the baby root.
        repositoryPreferences.appMode = AppMode.Baby
        mainNavigator.replaceToChangeMode(AppMode.Baby)
    }
}
