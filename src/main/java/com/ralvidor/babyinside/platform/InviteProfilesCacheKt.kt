@file:JvmName("InviteProfilesCacheKt")

package com.ralvidor.babyinside.platform

/**
 * Each call makes a fresh empty cache; share one instance to keep the invitations.
 */
fun InviteProfilesCache(): InviteProfilesCache {
    // The implementation stays internal; callers only see the interface.
    return InviteProfilesCacheImpl()
}
