package com.ralvidor.babyinside.data.model.user

import android.content.Context
import androidx.annotation.StringRes
import com.ralvidor.babyinside.R

/**
 * The choice of the number of children in the profile; count is both the number sent to the
 * server and the position in the picker.
 */
enum class UserChildren(val count: Int, @StringRes private val title: Int) {
    NoChildren(0, R.string.user_children_none),
    One(1, R.string.user_children_one),
    Two(2, R.string.user_children_two),
    Three(3, R.string.user_children_three),
    FourOrMore(4, R.string.user_children_four_or_more);

    fun fullName(context: Context): String = context.getString(title)

    companion object {
        // Counts with no constant: above 4 map to FourOrMore, anything else to NoChildren; 7 gives
        // FourOrMore, -1 gives NoChildren.
        fun of(count: Int): UserChildren = values().firstOrNull { it.count == count }
            ?: if (count > FourOrMore.count) FourOrMore else NoChildren
    }
}
