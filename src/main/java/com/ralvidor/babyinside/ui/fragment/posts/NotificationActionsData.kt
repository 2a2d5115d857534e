/*
 * Serializable item with an id, avatar, text, drawable icon and a read flag.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import androidx.annotation.DrawableRes

import java.io.Serializable

class NotificationActionsData(
    val id: Int,
    val avatar: String,
    val text: String,
    @DrawableRes val icon: Int,
    val isRead: Boolean
) : Serializable
