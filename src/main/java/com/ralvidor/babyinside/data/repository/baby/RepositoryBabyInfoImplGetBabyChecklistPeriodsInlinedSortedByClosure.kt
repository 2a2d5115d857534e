/*
 * Comparator used to sort checklist periods.
 */
package com.ralvidor.babyinside.data.repository.baby

import com.ralvidor.babyinside.data.model.baby.BabuChecklistPeriod

// Orders checklist periods by their isMonth flag
class RepositoryBabyInfoImplGetBabyChecklistPeriodsInlinedSortedByClosure<T> : Comparator<T> {
    /**
     * compareValues puts false before true, so non-month periods sort first. Each element must be
     * a BabuChecklistPeriod, or the cast throws.
     */
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as BabuChecklistPeriod).isMonth, (o2 as BabuChecklistPeriod).isMonth)
    }
}
