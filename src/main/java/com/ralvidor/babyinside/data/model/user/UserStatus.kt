package com.ralvidor.babyinside.data.model.user

import java.io.Serializable
import java.util.Date

/**
 * A user's status as shown next to her name: the week of pregnancy (0 when not pregnant) and
 * the number of children.
 */
data class UserStatus(
    val pregnant: Boolean,
    val targetDate: Date?,
    val weeksOfPregnancy: Int,
    val childCount: Int
) : Serializable {

    /**
     * The same value as weeksOfPregnancy.
     */
    val week: Int get() = weeksOfPregnancy

    /**
     * Counts of 4 or more show as FourOrMore.
     */
    val userChildren: UserChildren get() = UserChildren.of(childCount)
}
