package com.ralvidor.babyinside.platform

/**
 * Remembers, for the app's run, to which posts a user has already invited her followers.
 */
interface InviteProfilesCache {

    /**
     * Returns false when the invitation for this user and post is already recorded.
     */
    fun put(userId: Int, postId: Int): Boolean

    /**
     * Forgets the invitation, so the same user and post can be put again.
     */
    fun remove(userId: Int, postId: Int)
}
