/*
 * Builds a fixed calendar of three trimesters, nine months and weeks 0 through 42, split into rows
 * of up to five weeks. Selecting returns a new copy with matching entries marked, and the nested
 * lists are rebuilt rather than changed in place.
 */
package com.ralvidor.babyinside.presentation.view.calendar

/**
 * The last row of trimesters 1 and 2 (10..13, 24..27) holds four weeks; every other row holds
 * five.
 */
data class TrimesterCalendar(
    val trimesters: List<Trimester> = listOf(
        Trimester(
            1,
            (1..3).map { Month(it) },
            listOf(
                Weeks((0..4).map { Week(it) }),
                Weeks((5..9).map { Week(it) }),
                Weeks((10..13).map { Week(it) }),
            )
        ), Trimester(
            2,
            (4..6).map { Month(it) },
            listOf(
                Weeks((14..18).map { Week(it) }),
                Weeks((19..23).map { Week(it) }),
                Weeks((24..27).map { Week(it) }),
            )
        ), Trimester(
            3,
            (7..9).map { Month(it) },
            listOf(
                Weeks((28..32).map { Week(it) }),
                Weeks((33..37).map { Week(it) }),
                Weeks((38..42).map { Week(it) }),
            )
        )
    )
) {
    fun select(
        targetTrimester: Int,
        targetMonth: Int,
        targetWeek: Int
    ): TrimesterCalendar {
        // Each target is matched by order across all trimesters, so any earlier selection is
        // cleared, and a value with no match leaves that level unselected.
        return copy(trimesters = trimesters.map { trimester ->
            trimester.copy(
                months = trimester.months.map { month ->
                    month.copy(isSelected = month.order == targetMonth)
                },
                weeks = trimester.weeks.map { weeks ->
                    weeks.copy(weeks = weeks.weeks.map { week ->
                        week.copy(isSelected = week.order == targetWeek)
                    })
                },
                isSelected = trimester.order == targetTrimester
            )
        })
    }
}
