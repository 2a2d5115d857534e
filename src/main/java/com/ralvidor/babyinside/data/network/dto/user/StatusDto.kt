/*
 * Gson-mapped pregnancy status that toModel turns into a UserStatus, replacing every missing field
 * with a non-null default.
 */
package com.ralvidor.babyinside.data.network.dto.user

import com.google.gson.annotations.SerializedName
import com.ralvidor.babyinside.data.model.user.UserStatus
import com.ralvidor.babyinside.platform.DateUtil
import java.util.Date

data class StatusDto (
        @SerializedName(value = "pregnant")
        val pregnant: Boolean? = null,
        @SerializedName(value = "target_date")
        val targetDate: String? = null,
        @SerializedName(value = "weeks_of_pregnancy")
        val weeksOfPregnancy: String? = null,
        @SerializedName(value = "child_count")
        val childCount: Int? = null
){
        /**
         * Missing flags and counts become false or 0, and weeksOfPregnancy arrives as text, so
         * "12" gives 12 while null or "12w" gives 0; targetDate falls back to the current time
         * whenever DateUtil.parseTargetDate yields null.
         */
        fun toModel(): UserStatus {
                return UserStatus(
                        pregnant = pregnant ?: false,
                        targetDate = DateUtil.parseTargetDate(targetDate) ?: Date(),
                        weeksOfPregnancy = weeksOfPregnancy?.toIntOrNull() ?:0,
                        childCount = childCount ?: 0
                )
        }
}
