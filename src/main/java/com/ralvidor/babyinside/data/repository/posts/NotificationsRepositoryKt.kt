/*
 * Top-level factory that returns the internal NotificationImplRepository typed as the
 * NotificationsRepository interface.
 */
@file:JvmName("NotificationsRepositoryKt")

package com.ralvidor.babyinside.data.repository.posts

import android.content.Context

import com.google.gson.Gson
import com.ralvidor.babyinside.data.network.Api
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.platform.PostNotificationCache

/**
 * Passes all five dependencies through unchanged and in the same order.
 */
fun NotificationsRepository(
    context: Context,
    gson: Gson,
    api: Api,
    repositoryPreferences: RepositoryPreferences,
    postNotificationCache: PostNotificationCache
): NotificationsRepository =
    NotificationImplRepository(context, gson, api, repositoryPreferences, postNotificationCache)
