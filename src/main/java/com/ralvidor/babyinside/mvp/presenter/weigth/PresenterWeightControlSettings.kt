/*
 * Edits the weight control settings: unit system, weight before pregnancy, current weight, height
 * and reminder flag. All of them are seeded once from the saved record. Each setter stores its
 * value and calls showValues, which converts the kept kilograms and centimetres to the shown units
 * and enables saving only when all three numbers are set. onSaveClick writes the settings and sets
 * or cancels the reminder. It then chains the start-entry and current-entry writes and opens the
 * weight control screen once both complete.
 */
package com.ralvidor.babyinside.mvp.presenter.weigth

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.weight.WeightControl
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemType
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl
import com.ralvidor.babyinside.mvp.view.WeightControlSettingsView
import com.ralvidor.babyinside.platform.broadcast.manager.PregnancyBroadcastNotificationManager
import com.ralvidor.babyinside.platform.broadcast.notification.AddNewWeight
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.WeightControlNavigator
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter
import java.util.Date

/**
 * Weight control settings. Weights are kept in kilograms and the height in centimetres, as the
 * weight entries and WeightControlData keep them, and shown in the chosen unit system
 * (MetricSystem shows pounds and feet, NoMetricSystem kilograms and centimetres).
 * Saving stores the settings, records the weight before pregnancy (week 0) and the current weight
 * as entries when they are new or changed, sets or cancels the weekly weight reminder and opens
 * the weight control screen.
 */
@InjectViewState
class PresenterWeightControlSettings(
    private val repositoryUser: RepositoryUser,
    private val repositoryWeightControl: RepositoryWeightControl,
    private val weightControlNavigator: WeightControlNavigator,
    private val pregnancyBroadcastNotificationManager: PregnancyBroadcastNotificationManager,
    private val trackerHelper: TrackerHelper
) : MvpPresenter<WeightControlSettingsView>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Read once, at construction. onSaveClick compares the edited numbers against this snapshot,
     * so a second save on the same presenter still compares with the state from before the first
     * save.
     */
    private val savedData = repositoryWeightControl.getData()

    /**
     * With no saved record the system starts as NoMetricSystem and the three numbers are null,
     * which keeps the save button disabled.
     */
    private var type: WeightControlSystemType = savedData?.type ?: WeightControlSystemType.NoMetricSystem
    private var weightBeforePregnancy: Float? = savedData?.noMetricWeightBeforePregnancy
    private var currentWeight: Float? = savedData?.noMetricCurrentWeight
    private var currentHeight: Float? = savedData?.currentHeight
    private var remind: Boolean = savedData?.isRemind ?: false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setRemind(remind)
        showValues()
    }

    fun getType(): WeightControlSystemType = type

    fun setSystemType(type: WeightControlSystemType) {
        this.type = type
        showValues()
    }

    fun setRemind(remind: Boolean) {
        this.remind = remind
        viewState.setRemind(remind)
    }

    /**
     * The pickers report weights and the height in the unit shown.
     */
    fun setWeightBeforePregnancy(weight: Float) {
        // The value is converted with the current type, so the type must already be set for the
        // number to be read in the right unit.
        weightBeforePregnancy = toKilograms(weight)
        showValues()
    }

    fun setCurrentWeight(weight: Float) {
        currentWeight = toKilograms(weight)
        showValues()
    }

    fun setCurrentHeight(height: Float) {
        // In MetricSystem the picker gives feet: 5.5 becomes 5.5 × 30.48 = 167.64 cm.
        currentHeight = if (type == WeightControlSystemType.MetricSystem) height * CM_PER_FOOT else height
        showValues()
    }

    fun onSaveClick(fromWeightControl: Boolean) {
        // Any missing number ends the save before anything is written; showValues normally keeps
        // the button disabled in that case.
        val weightBeforePregnancy = weightBeforePregnancy ?: return
        val currentWeight = currentWeight ?: return
        val currentHeight = currentHeight ?: return

        repositoryWeightControl.saveData(type, weightBeforePregnancy, currentHeight, currentWeight, remind)
        trackerHelper.trackEvent(R.string.weight_control_screen, R.string.weight_control_settings_saved_event)

        if (remind) {
            pregnancyBroadcastNotificationManager.run(AddNewWeight)
        } else {
            pregnancyBroadcastNotificationManager.cancel(AddNewWeight)
        }

        // The weight before pregnancy is the entry of week 0, at the date of the last period; it
        // replaces the earlier one.
        val dateLastPeriod = repositoryUser.getDateLastPeriod()
        // The delete must finish before the insert so the new week 0 entry is not removed with the
        // old one, hence andThen; an unchanged weight skips both steps.
        val startEntry = if (savedData == null || savedData.noMetricWeightBeforePregnancy != weightBeforePregnancy) {
            repositoryWeightControl.delete(WeightControl(Date(dateLastPeriod), weightBeforePregnancy, 0))
                .andThen(repositoryWeightControl.insert(dateLastPeriod, weightBeforePregnancy))
        } else {
            Completable.complete()
        }
        // A changed current weight adds a new entry at the current time; earlier entries are kept.
        val currentEntry = if (savedData == null || savedData.noMetricCurrentWeight != currentWeight) {
            repositoryWeightControl.insert(System.currentTimeMillis(), currentWeight)
        } else {
            Completable.complete()
        }
        // The start entry is written before the current entry, both off the main thread.
        // Navigation waits until both succeed; on an error it is printed and the screen stays
        // open.
        compositeDisposable.add(
            startEntry.andThen(currentEntry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ weightControlNavigator.showWeightControl(fromWeightControl) }, Throwable::printStackTrace)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    private fun showValues() {
        viewState.setSystemType(type)
        // Unset values show as 0 while saving stays disabled.
        viewState.setWeightBeforePregnancy(toShown(weightBeforePregnancy ?: 0f))
        viewState.setWeight(toShown(currentWeight ?: 0f))
        viewState.setHeight(toShownHeight(currentHeight ?: 0f))
        viewState.setSaveButtonEnableStatus(
            weightBeforePregnancy != null && currentWeight != null && currentHeight != null
        )
    }

    /**
     * In MetricSystem, 60 kg shows as 60 × 2.2046 = 132.276.
     */
    private fun toShown(kilograms: Float): Float =
        if (type == WeightControlSystemType.MetricSystem) kilograms * POUNDS_PER_KILOGRAM else kilograms

    private fun toShownHeight(centimetres: Float): Float =
        if (type == WeightControlSystemType.MetricSystem) centimetres / CM_PER_FOOT else centimetres

    /**
     * This reverses toShown, so 132.276 gives back 60 kg. Since the fields always hold kilograms
     * and centimetres, switching the system with setSystemType only changes what is shown.
     */
    private fun toKilograms(shown: Float): Float =
        if (type == WeightControlSystemType.MetricSystem) shown / POUNDS_PER_KILOGRAM else shown

    companion object {
        private const val POUNDS_PER_KILOGRAM = 2.2046f
        private const val CM_PER_FOOT = 30.48f
    }
}
