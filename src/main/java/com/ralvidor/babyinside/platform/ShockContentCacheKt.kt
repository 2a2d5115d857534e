/*
 * Factory that returns a new ShockContentCacheImpl, exposing only the interface.
 */
@file:JvmName("ShockContentCacheKt")

package com.ralvidor.babyinside.platform

fun ShockContentCache(): ShockContentCache {
    return ShockContentCacheImpl()
}
