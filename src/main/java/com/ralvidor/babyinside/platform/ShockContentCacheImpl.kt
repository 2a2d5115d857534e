package com.ralvidor.babyinside.platform

/**
 * Keeps marked ids in an in-memory map that lives only as long as this instance. Marking an id
 * twice changes nothing, and unmarked ids report false.
 */
internal class ShockContentCacheImpl : ShockContentCache {

    private val disableBlurMap = mutableMapOf<Int, Boolean>()

    override fun disableShockedPost(postId: Int) {
        disableBlurMap[postId] = true
    }

    override fun needDisableShockedPost(postId: Int): Boolean = disableBlurMap.getOrDefault(postId, false)
}
