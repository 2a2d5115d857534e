/*
 * On the first attach it sends the unit strings, the ruler limits and the date, then loads the
 * last weight into the two rulers. Ruler moves and date picks update the fields date, weightFull
 * and weightPart. onClickAdd combines the two ruler values and inserts them, and the screen closes
 * once the insert succeeds.
 */
package com.ralvidor.babyinside.mvp.presenter.weigth

import android.content.Context
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemType
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl
import com.ralvidor.babyinside.mvp.view.AddWeightView
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.util.WeightControlSystemConverter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt

/**
 * Adds one weight entry: a whole part and a tenth picked on two rulers, in the unit shown, on a
 * date between the last period and today (today at first). The entry is stored in kilograms.
 */
@InjectViewState
class PresenterAddWeight(
    private val context: Context,
    private val repositoryUser: RepositoryUser,
    private val repositoryLang: RepositoryLang,
    private val repositoryWeightControl: RepositoryWeightControl,
    private val trackerHelper: TrackerHelper
) : MvpPresenter<AddWeightView>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * This is read once, when the presenter is built. With no weight control data it falls back to
     * NoMetricSystem, and onClickAdd uses this same value.
     */
    private val type: WeightControlSystemType =
        repositoryWeightControl.getData()?.type ?: WeightControlSystemType.NoMetricSystem

    /**
     * This starts at the moment the presenter is created. setDate replaces it with the picked day.
     */
    private var date: Long = System.currentTimeMillis()
    /**
     * These are the whole part and the tenth shown on the rulers. Both stay 0 until the last
     * weight arrives or a ruler moves.
     */
    private var weightFull = 0
    private var weightPart = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val data = repositoryWeightControl.getData()

        // The strings come from a context in the app's language, which may differ from the
        // device's.
        viewState.setWeightSystemStrings(
            WeightControlSystemConverter.convertTypeToStrings(
                LocaleUtil.getLocalizedContext(context, repositoryLang.getLocale()), type
            )
        )
        // The ruler takes the lower limit first.
        data?.let { viewState.setRulerLimits(it.minWightLimit, it.maxWightLimit) }
        setDate(date)

        // The last weight entered is where the rulers start.
        compositeDisposable.add(
            repositoryWeightControl.getLastItem()
                .map { it.weight }
                .onErrorReturn { data?.currentWeight ?: 0f }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ weight ->
                    val tenths = (weight * 10).roundToInt()
                    // Rounding to tenths first keeps the split exact: 65.37 becomes 654 tenths, so
                    // the rulers show 65 and 4. Truncating instead could drop a tenth when the
                    // float is slightly under.
                    weightFull = tenths / 10
                    weightPart = tenths % 10
                    viewState.setWeightFull(weightFull)
                    viewState.setWeightPart(weightPart)
                }, Throwable::printStackTrace)
        )
    }

    fun getDateLastPeriod(): Long = repositoryUser.getDateLastPeriod()

    fun setDate(date: Long) {
        this.date = date
        // The MMMM pattern gives the full month name in the app's locale.
        viewState.setDate(SimpleDateFormat(DATE_FORMAT_PATTERN, repositoryLang.getLocale()).format(Date(date)))
    }

    /**
     * Called by the ruler on every move; the ruler is only set back when the value changes, so a
     * ruler that reports its own set value does not loop.
     */
    fun setWightFull(value: Int) {
        if (value == weightFull) return
        weightFull = value
        viewState.setWeightFull(value)
    }

    fun setWightPart(value: Int) {
        if (value == weightPart) return
        weightPart = value
        viewState.setWeightPart(value)
    }

    fun onClickAdd() {
        // With 65 and 4 on the rulers, this is 65 + 4 / 10f = 65.4. The float divisor matters,
        // because Int division 4 / 10 would give 0.
        val shown = weightFull + weightPart / 10f
        val kilograms = if (type == WeightControlSystemType.MetricSystem) shown / POUNDS_PER_KILOGRAM else shown

        trackerHelper.trackEvent(R.string.weight_control_screen, R.string.weight_control_add_weight_event)
        // The screen closes only after the insert succeeds. A failure is printed, and the screen
        // stays open with its values.
        compositeDisposable.add(
            repositoryWeightControl.insert(date, kilograms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.closeScreen() }, Throwable::printStackTrace)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops any pending load or insert subscription. The composite accepts no new ones
        // afterwards.
        compositeDisposable.dispose()
    }

    companion object {
        private const val DATE_FORMAT_PATTERN = "dd MMMM yyyy"
        private const val POUNDS_PER_KILOGRAM = 2.2046f
    }
}
