/*
 * Serializable holder for one notification row's id, avatar, text, icon and read state.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import java.io.Serializable

class NotificationActionsData(
    val id: Int,
    val avatar: String,
    val text: String,
    val icon: Int,
    val isRead: Boolean
): Serializable
