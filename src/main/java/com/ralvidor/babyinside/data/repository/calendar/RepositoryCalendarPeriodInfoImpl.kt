/*
 * Loads week-by-week pregnancy information from the DAOs, turns it into localized PeriodInfo
 * objects with display sections, and publishes them to subscribers. Setting periodId triggers
 * updatePeriodInfo. That method builds one Single and runs it through two pipelines on the io
 * scheduler: one feeds the metrics subject (remaining days and birth date), the other feeds the
 * proportions subject (size, weight and other measurements). Each new request disposes the one
 * still in flight. The public get methods instead return Singles that run on the caller's
 * scheduler. Every label comes from Resources localized to repositoryLang's locale.
 */
package com.ralvidor.babyinside.data.repository.calendar

import android.content.Context
import android.content.res.Resources

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.db.dao.ChildMetricsDao
import com.ralvidor.babyinside.data.db.dao.ChildProportionsDao
import com.ralvidor.babyinside.data.db.dao.MyBabyPeriodInfoDao
import com.ralvidor.babyinside.data.db.dao.PeriodInfoDao
import com.ralvidor.babyinside.data.db.model.ChildMetricsDbStructure
import com.ralvidor.babyinside.data.db.model.PeriodInfoDbStructure
import com.ralvidor.babyinside.data.model.Advice
import com.ralvidor.babyinside.data.model.CalendarPeriod
import com.ralvidor.babyinside.data.model.ChildProportionInfo
import com.ralvidor.babyinside.data.model.MyBabyPeriodInfo
import com.ralvidor.babyinside.data.model.PeriodInfo
import com.ralvidor.babyinside.data.model.PeriodInfoSection
import com.ralvidor.babyinside.data.model.PeriodInfoSection.createMetrics
import com.ralvidor.babyinside.data.model.PeriodInfoSection.createProportion
import com.ralvidor.babyinside.data.model.PeriodInfoSectionProgress.createProgress
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.platform.locale.LocaleUtil

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Value, a space, then its unit string.
 */
private const val FETAL_PATTERN = "%s %s"
/**
 * Period ids from 2 up to one below this use the weight min-prefix unit, and this id and above use
 * the max-prefix unit.
 */
private const val CHILD_WEIGHT_KILOGRAM_INDEX = 23
/**
 * Same split for size: ids 2 to 7 use the min-prefix unit, 8 and up use the max-prefix unit.
 */
private const val CHILD_SIZE_CENTIMETER_INDEX = 8
private const val CHILD_WEIGHT_GRAM_INDEX = 1
private const val CHILD_SIZE_MILLIMETER_INDEX = 1
/**
 * Shown instead of a weight or size when the value has no trailing number or the period id is
 * below 2.
 */
private const val EMPTY_FETAL = "-"

internal class RepositoryCalendarPeriodInfoImpl(
    private val context: Context,
    private val repositoryUser: RepositoryUser,
    private val repositoryLang: RepositoryLang,
    private val periodInfoDao: PeriodInfoDao,
    private val childMetricsDao: ChildMetricsDao,
    private val childProportionsDao: ChildProportionsDao,
    private val myBabyPeriodInfoDao: MyBabyPeriodInfoDao
) : RepositoryCalendarPeriodInfo {

    /**
     * Behavior subjects replay their latest value to each new subscriber, so a screen that
     * subscribes late still gets the current period.
     */
    private val periodInfoMetricsSubject = BehaviorSubject.create<PeriodInfo>()
    private val periodInfoProportionsSubject = BehaviorSubject.create<PeriodInfo>()
    private val advicesSubject = BehaviorSubject.create<List<Advice>>()
    /**
     * Holds the request still in flight so the next updatePeriodInfo can cancel it before starting
     * another.
     */
    private var metricsDisposable: Disposable? = null
    private var proportionsDisposable: Disposable? = null

    /**
     * Assigning reloads both subjects using the current isLast, so isLast must be set before
     * periodId for it to take effect.
     */
    override var periodId: Int = 0
        set(value) {
            field = value
            updatePeriodInfo()
        }

    override var isLast: Boolean = false

    /**
     * Kotlin runs initializers in order, so the subjects and disposables above already exist when
     * this assignment calls updatePeriodInfo.
     */
    init {
        periodId = repositoryUser.getCurrentWeek()
    }

    /**
     * hide() keeps callers from casting back to the subject and pushing their own values.
     */
    override val advices: Observable<List<Advice>>
        get() = advicesSubject.hide()

    override val metricsPeriodInfo: Observable<PeriodInfo>
        get() = periodInfoMetricsSubject.hide()

    override val proportionsPeriodInfo: Observable<PeriodInfo>
        get() = periodInfoProportionsSubject.hide()

    /**
     * Builds a fresh Single on every read from the user's current week. It does not go through the
     * subjects and is not tied to periodId.
     */
    override val currentMetricPeriodInfo: Observable<PeriodInfo>
        get() = getMetricsPeriodInfo(repositoryUser.getCurrentWeek(), false).toObservable()

    /**
     * Passes forWeekInfo = true, so the record always comes from the DAO and isLast has no effect
     * here. Sections are built on whatever thread the DAO Single emits on.
     */
    override fun getMetricsPeriodInfo(periodId: Int, isLast: Boolean): Single<PeriodInfo> {
        return getPeriodInfoSingle(periodId, isLast, true)
            .map(RepositoryCalendarPeriodInfoImplGetMetricsPeriodInfoClosure)
            .doOnSuccess { periodInfo ->
                periodInfo.apply {
                    sections = createMetricsSections()
                }
            }
    }

    override fun getMyBabyPeriodInfo(periodId: Int): Single<MyBabyPeriodInfo> {
        // The DAO key is one above periodId. A failed lookup is handed to the onErrorResumeNext
        // closure before the result is mapped.
        return myBabyPeriodInfoDao.getPeriodInfo(periodId + 1, repositoryLang.getLang())
            .onErrorResumeNext(RepositoryCalendarPeriodInfoImplGetMyBabyPeriodInfoClosure)
            .map(RepositoryCalendarPeriodInfoImplGetMyBabyPeriodInfoClosure2)
    }

    override fun getChildProportionInfo(periodId: Int): Single<ChildProportionInfo> {
        // Weight and size get units chosen by periodId. A non-numeric value becomes "-".
        return childMetricsDao.getRxChildMetrics(periodId)
            .map { childMetrics ->
                val fetalWight = getFetalWight(periodId, childMetrics.weight)
                val fetalSize = getFetalSize(periodId, childMetrics.height)

                ChildProportionInfo(periodId, fetalWight, fetalSize)
            }
    }

    /**
     * With forWeekInfo false and isLast true, it returns a made-up record instead of querying:
     * NEXT_PERIOD_ID, the coming-soon description and image "_1.jpg". fromCallable delays the
     * resource lookup until subscription.
     */
    private fun getPeriodInfoSingle(periodId: Int, isLast: Boolean, forWeekInfo: Boolean): Single<PeriodInfoDbStructure> {
        return if (forWeekInfo) periodInfoDao.getPeriodInfo(periodId, repositoryLang.getLang())
        else {
            if (isLast) Single.fromCallable {
                PeriodInfoDbStructure(
                    CalendarPeriod.NEXT_PERIOD_ID,
                    periodId,
                    repositoryLang.getLang(),
                    getResources().getString(R.string.period_info_section_coming_soon_description),
                    "_1.jpg"
                )
            }
            else periodInfoDao.getPeriodInfo(periodId, repositoryLang.getLang())
        }
    }

    override fun updatePeriodInfo() {
        // The language is read once so the proportions sections use the same language as the
        // record query.
        val lang = repositoryLang.getLang()
        val periodInfoSingle = getPeriodInfoSingle(periodId, isLast, false)

        // Both requests share one Single, so it is subscribed twice, once per pipeline.
        requestMetricsPeriodInfo(periodInfoSingle)
        requestProportionsPeriodInfo(periodInfoSingle, periodId, lang, isLast)
    }

    private fun requestMetricsPeriodInfo(single: Single<PeriodInfoDbStructure>) {
        // Cancels the previous request so a slower result for an older period cannot overwrite
        // this one in the subject.
        metricsDisposable?.dispose()
        metricsDisposable = single
            .map(RepositoryCalendarPeriodInfoImplRequestMetricsPeriodInfoClosure)
            .doOnSuccess { periodInfo ->
                periodInfo.apply {
                    sections = createMetricsSections()
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : DisposableSingleObserver<PeriodInfo>() {
                override fun onSuccess(periodInfo: PeriodInfo) {
                    // Emits on the io thread, so subscribers must switch schedulers for UI work.
                    // On error nothing is emitted and the subject keeps its last value.
                    if (!isDisposed) periodInfoMetricsSubject.onNext(periodInfo)
                    dispose()
                }

                override fun onError(e: Throwable) {
                    dispose()
                }
            })
    }

    private fun requestProportionsPeriodInfo(
            single: Single<PeriodInfoDbStructure>
            , currentPeriodId: Int
            , lang: String
            , isLast: Boolean) {
        // Disposes the previous proportions request for the same reason as the metrics one.
        proportionsDisposable?.dispose()
        proportionsDisposable = single
            .doOnSuccess { Proportions ->
                Proportions.image = getProportionImage(currentPeriodId, isLast)
            }
            .map(RepositoryCalendarPeriodInfoImplRequestProportionsPeriodInfoClosure2)
            .doOnSuccess { periodInfo ->
                periodInfo.apply {
                    // This section build also queries the DAOs synchronously, which is why it runs
                    // inside the io pipeline.
                    sections = createProportionsSections(currentPeriodId, lang, isLast)
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : DisposableSingleObserver<PeriodInfo>() {
                override fun onSuccess(periodInfo: PeriodInfo) {
                    if (!isDisposed) periodInfoProportionsSubject.onNext(periodInfo)
                    dispose()
                }

                override fun onError(e: Throwable) {
                    dispose()
                }
            })
    }

    /**
     * Builds two sections in order: a progress section, then the expected birth date. The progress
     * section shows the remaining-days text and the day count and full day count from
     * repositoryUser.
     */
    private fun createMetricsSections(): List<PeriodInfoSection> {
        val result = ArrayList<PeriodInfoSection>()
        val progress = createProgress(
                getResources().getString(R.string.period_info_section_remained_new),
                getRemained(),
                repositoryUser.getDaysCount(),
                repositoryUser.getFullDaysCount())
        result.add(progress)
        val section = createMetrics(
                getResources().getString(R.string.period_info_section_date_of_childbirth), getDateOfChildBirth())
        result.add(section)
        return result
    }

    /**
     * Builds twelve sections in a fixed order. Size and weight appear twice, once under
     * period_info labels and once under baby_info labels. A missing metrics row turns each value
     * into an empty string, so weight and size become "-". The proportion row is used without a
     * null check.
     */
    private fun createProportionsSections(currentPeriodId: Int, lang: String, proportionsLast: Boolean): List<PeriodInfoSection> {
        val result = ArrayList<PeriodInfoSection>()
        val childMetrics = childMetricsDao.getChildMetrics(currentPeriodId)
        val proportion = childProportionsDao.getProportion(currentPeriodId, lang)

        var fetalWeight: String
        var fetalSize: String
        var sliderText: String
        var heartBeats: String
        var footLength: String
        var handLength: String
        var fiG: String
        var abdCircumference: String
        var headCircumference: String

        // For the last period every value is the coming-soon text. The format helpers below still
        // append their unit to it.
        if (!proportionsLast) {
            fetalWeight = getFetalWight(currentPeriodId, childMetrics?.weight ?: "")
            fetalSize = getFetalSize(currentPeriodId, childMetrics?.height ?: "")
            sliderText = proportion.sliderText
            heartBeats = childMetrics?.heartRate ?: ""
            footLength = childMetrics?.footLength ?: ""
            handLength = childMetrics?.handLength ?: ""
            fiG = childMetrics?.getHGC() ?: ""
            abdCircumference = childMetrics?.abdominalCircumference ?: ""
            headCircumference = childMetrics?.headCircumference ?: ""
        } else {
            fetalWeight = getResources().getString(R.string.period_info_section_coming_soon)
            fetalSize = getResources().getString(R.string.period_info_section_coming_soon)
            sliderText = getResources().getString(R.string.period_info_section_coming_soon)
            heartBeats = getResources().getString(R.string.period_info_section_coming_soon)
            footLength = getResources().getString(R.string.period_info_section_coming_soon)
            handLength = getResources().getString(R.string.period_info_section_coming_soon)
            fiG = getResources().getString(R.string.period_info_section_coming_soon)
            abdCircumference = getResources().getString(R.string.period_info_section_coming_soon)
            headCircumference = getResources().getString(R.string.period_info_section_coming_soon)
        }

        result.add(
                createProportion(
                        proportion.text,
                        sliderText))
        result.add(
                createProportion(
                        getResources().getString(R.string.period_info_section_child_size),
                        fetalSize))
        result.add(
                createProportion(
                        getResources().getString(R.string.period_info_section_child_weight),
                        fetalWeight))
        // This heart-rate entry shows the raw value, while the baby_info entry further down
        // appends the heartbeat unit.
        result.add(
                createProportion(
                        getResources().getString(R.string.period_info_section_child_HBR),
                        heartBeats))
        result.add(
                createProportion(
                        getResources().getString(R.string.baby_info_size),
                        fetalSize))
        result.add(
                createProportion(
                        getResources().getString(R.string.baby_info_weight),
                        fetalWeight))
        result.add(
                createProportion(
                        getResources().getString(R.string.baby_info_foot_length),
                        formatDistance(footLength)))
        result.add(
                createProportion(
                        getResources().getString(R.string.baby_info_hand_length),
                        formatDistance(handLength)))
        result.add(
                createProportion(
                        getResources().getString(R.string.baby_info_heart_beat),
                        formatHeartbeats(heartBeats)))
        result.add(
                createProportion(
                        getResources().getString(R.string.baby_info_heart_hgc),
                        formatHgc(fiG)))
        result.add(
                createProportion(
                        getResources().getString(R.string.baby_info_heart_abdominal_circumference),
                        formatDistance(abdCircumference)))
        result.add(
                createProportion(
                        getResources().getString(R.string.baby_info_heart_head_circumference),
                        formatDistance(headCircumference)))

        return result
    }

    /**
     * Reuses the size min-prefix unit for every length and circumference. For example "12" becomes
     * "12 " followed by that unit, and an empty value leaves only " " and the unit.
     */
    private fun formatDistance(distance: String): String {
        val unit = getResources().getString(R.string.period_info_section_child_size_min_prefix)
        return "$distance $unit"
    }

    private fun formatHeartbeats(distance: String): String {
        val unit = getResources().getString(R.string.period_info_section_child_heartbeat_prefix)
        return "$distance $unit"
    }

    private fun formatHgc(distance: String): String {
        val unit = getResources().getString(R.string.period_info_section_child_hgc_prefix)
        return "$distance $unit"
    }

    /**
     * For the last period it returns the same "_1.jpg" as the made-up record. Otherwise it returns
     * the metrics row's image name, or "" when no row exists.
     */
    private fun getProportionImage(currentPeriodId: Int, proportionsLast: Boolean): String {
        val childMetrics: ChildMetricsDbStructure?

        return if (proportionsLast) {
            "_1.jpg"
        } else {
            childMetrics = childMetricsDao.getChildMetrics(currentPeriodId)
            childMetrics?.babyLikeImageName ?: ""
        }
    }


    private fun getDateOfChildBirth(): String {
        // Day number, full month name and four-digit year, formatted with the device default
        // locale rather than repositoryLang's locale.
        val formatter = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
        return formatter.format(Date(repositoryUser.getDateBirth()))
    }

    private fun getRemained(): String {
        val daysLeftCount = repositoryUser.getDaysLeftCount()
        // Only 0 to 280 days inclusive get the plural-formatted text. Negative or larger counts
        // show an empty string.
        return if (daysLeftCount in 0..280) {
            getResources().getQuantityString(R.plurals.plurals_days, daysLeftCount, daysLeftCount)
        } else {
            ""
        }
    }

    /**
     * Picks the unit by period id. For example, period 10 with "250" gives "250" plus the
     * min-prefix unit, period 23 with "1.2" gives the max-prefix unit, and period 1 gives "-".
     */
    private fun getFetalWight(periodId: Int, value: String): String {
        return when {
            !NUMERIC_PATTERN.matcher(value).find() -> EMPTY_FETAL
            periodId in 2..(CHILD_WEIGHT_KILOGRAM_INDEX - 1) -> String.format(
                    FETAL_PATTERN,
                    value,
                    getResources().getString(R.string.period_info_section_child_weight_min_prefix))
            periodId >= CHILD_WEIGHT_KILOGRAM_INDEX -> String.format(
                    FETAL_PATTERN,
                    value,
                    getResources().getString(R.string.period_info_section_child_weight_max_prefix))
            else -> EMPTY_FETAL
        }
    }

    private fun getFetalSize(periodId: Int, value: String): String {
        return when {
            // Same number check as for weight. For example, period 5 with "4.5" gives the
            // min-prefix unit, and period 8 and above gives the max-prefix unit.
            !NUMERIC_PATTERN.matcher(value).find() -> EMPTY_FETAL
            periodId in 2..(CHILD_SIZE_CENTIMETER_INDEX - 1) -> String.format(
                    FETAL_PATTERN,
                    value,
                    getResources().getString(R.string.period_info_section_child_size_min_prefix))
            periodId >= CHILD_SIZE_CENTIMETER_INDEX -> String.format(
                    FETAL_PATTERN,
                    value,
                    getResources().getString(R.string.period_info_section_child_size_max_prefix))
            else -> EMPTY_FETAL
        }
    }

    /**
     * Creates localized Resources on each call, so labels follow the app's chosen language rather
     * than the system one.
     */
    private fun getResources(): Resources {
        return LocaleUtil.getLocalizedResources(context, repositoryLang.getLocale())
    }

    companion object {

        /**
         * Used with find(), so only the end of the string must be a number. "about 12" and "-0.5"
         * match, while "", "12a" and "1." do not.
         */
        private val NUMERIC_PATTERN = Pattern.compile("[-+]?[0-9]*\\.?[0-9]+$")
    }
}
