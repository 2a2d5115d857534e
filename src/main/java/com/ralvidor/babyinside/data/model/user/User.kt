package com.ralvidor.babyinside.data.model.user

import com.ralvidor.babyinside.data.network.dto.user.StatusDto
import com.ralvidor.babyinside.data.network.dto.user.UserDto
import com.ralvidor.babyinside.platform.DateUtil
import java.io.Serializable

/**
 * A user of the posts: the signed-in profile (kept in preferences as JSON) or the author of a
 * post or comment. The profile is changed in place by update when the server confirms an edit.
 */
data class User(
    val id: Int,
    val email: String,
    var name: String,
    var avatar: String? = null,
    var preview: String? = null,
    var about: String? = null,
    var notifyOnNewComments: Boolean = false,
    var status: UserStatus,
    val isBlocked: Boolean = false
) : Serializable {

    /**
     * Takes the edited fields from the server's answer; a new avatar replaces the preview too, and
     * the week of pregnancy stays as last read until the profile is loaded again.
     */
    fun update(user: UpdateUser) {
        name = user.name
        // A null avatar in the answer leaves both avatar and preview as they were.
        user.avatar?.let {
            avatar = it
            preview = it
        }
        notifyOnNewComments = user.notifyOnNewComments
        // about is taken even when null, unlike the avatar.
        about = user.about
        // UserStatus is immutable, so a new one is built; only weeksOfPregnancy carries over from
        // the old status.
        status = UserStatus(
            pregnant = user.pregnant,
            targetDate = user.targetDate,
            weeksOfPregnancy = status.weeksOfPregnancy,
            childCount = user.childCount
        )
    }

    /**
     * The target date goes through DateUtil.getTargetDate and the week becomes text, the forms
     * StatusDto holds.
     */
    fun toDto() = UserDto(
        id = id,
        name = name,
        email = email,
        avatar = avatar,
        preview = preview,
        about = about,
        notifyOnNewComments = notifyOnNewComments,
        status = StatusDto(
            pregnant = status.pregnant,
            targetDate = DateUtil.getTargetDate(status.targetDate),
            weeksOfPregnancy = status.weeksOfPregnancy.toString(),
            childCount = status.childCount
        ),
        isBlocked = isBlocked
    )

    /**
     * EMPTY is one shared instance whose name and status are vars, so changing it changes every
     * row that uses it.
     */
    companion object {
        /**
         * Stands for "no user" in the feed's rows that show none.
         */
        val EMPTY = User(id = -1, email = "", name = "", status = UserStatus(false, null, 0, 0))
    }
}
