/*
 * Marks post ids whose shocked content should be disabled, and reports the mark for each id.
 */
package com.ralvidor.babyinside.platform

interface ShockContentCache {

    fun disableShockedPost(postId: Int)

    fun needDisableShockedPost(postId: Int): Boolean
}
