package com.ralvidor.babyinside.data.repository.calendar

import com.ralvidor.babyinside.data.model.Advice
import com.ralvidor.babyinside.data.model.ChildProportionInfo
import com.ralvidor.babyinside.data.model.MyBabyPeriodInfo
import com.ralvidor.babyinside.data.model.PeriodInfo
import io.reactivex.Observable
import io.reactivex.Single

interface RepositoryCalendarPeriodInfo {

    val metricsPeriodInfo: Observable<PeriodInfo>

    val proportionsPeriodInfo: Observable<PeriodInfo>

    /**
     * Metrics card of the user's current week, whatever period is selected.
     */
    val currentMetricPeriodInfo: Observable<PeriodInfo>

    val advices: Observable<List<Advice>>

    /**
     * Mutable selection that the metricsPeriodInfo, proportionsPeriodInfo and advices streams may
     * rely on.
     */
    var periodId: Int

    var isLast: Boolean

    /**
     * Reloads the metrics and proportions of the selected period.
     */
    fun updatePeriodInfo()

    fun getMyBabyPeriodInfo(periodId: Int): Single<MyBabyPeriodInfo>

    /**
     * isLast is passed through so the final period can be looked up differently.
     */
    fun getMetricsPeriodInfo(periodId: Int, isLast: Boolean): Single<PeriodInfo>

    fun getChildProportionInfo(periodId: Int): Single<ChildProportionInfo>
}
