/*
 * A stateless singleton function object that converts one period info database structure to its
 * model through toModel.
 */
package com.ralvidor.babyinside.data.repository.calendar

import com.ralvidor.babyinside.data.db.model.PeriodInfoDbStructure
import com.ralvidor.babyinside.data.model.PeriodInfo

internal object RepositoryCalendarPeriodInfoImplGetMetricsPeriodInfoClosure : (PeriodInfoDbStructure) -> PeriodInfo {

    override fun invoke(structure: PeriodInfoDbStructure) = structure.toModel()
}
