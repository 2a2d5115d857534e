/*
 * Factory that returns a new PostNotificationCacheImpl, exposing only the interface.
 */
@file:JvmName("PostNotificationCacheKt")

package com.ralvidor.babyinside.platform

fun PostNotificationCache(): PostNotificationCache {
    return PostNotificationCacheImpl()
}
