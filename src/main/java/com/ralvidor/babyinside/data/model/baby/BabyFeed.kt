/*
 * Sealed supertype of feed entries, each exposing a fixed integer id.
 */
package com.ralvidor.babyinside.data.model.baby

sealed interface BabyFeed {
    val id: Int
    override fun equals(other: Any?): Boolean
}
