/*
 * Keeps each invitation as a (userId, postId) pair in one set; a repeated pair makes put return
 * false.
 */
package com.ralvidor.babyinside.platform

internal class InviteProfilesCacheImpl : InviteProfilesCache {

    /**
     * Process memory only: invitations are forgotten on restart.
     */
    private val invites = mutableSetOf<Pair<Int, Int>>()

    @Synchronized
    override fun put(userId: Int, postId: Int): Boolean = invites.add(userId to postId)

    @Synchronized
    override fun remove(userId: Int, postId: Int) {
        // Afterwards put accepts that pair again.
        invites.remove(userId to postId)
    }
}
