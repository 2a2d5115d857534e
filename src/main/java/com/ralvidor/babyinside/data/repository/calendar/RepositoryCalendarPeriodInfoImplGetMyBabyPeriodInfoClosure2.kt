/*
 * A singleton function object that converts a my-baby period database structure to its model; one
 * shared instance serves every use.
 */
package com.ralvidor.babyinside.data.repository.calendar

import com.ralvidor.babyinside.data.db.model.MyBabyPeriodInfoDbStructure
import com.ralvidor.babyinside.data.model.MyBabyPeriodInfo

internal object RepositoryCalendarPeriodInfoImplGetMyBabyPeriodInfoClosure2 :
    (MyBabyPeriodInfoDbStructure) -> MyBabyPeriodInfo {

    override fun invoke(structure: MyBabyPeriodInfoDbStructure) = structure.toModel()
}
