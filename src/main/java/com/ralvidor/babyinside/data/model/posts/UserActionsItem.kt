package com.ralvidor.babyinside.data.model.posts

import com.ralvidor.babyinside.data.model.user.User
import java.io.Serializable

/**
 * What the actions sheet of another user's profile needs.
 */
class UserActionsItem(
    val isIAmSubscribed: Boolean,
    val isBlocked: Boolean,
    val user: User
) : Serializable
