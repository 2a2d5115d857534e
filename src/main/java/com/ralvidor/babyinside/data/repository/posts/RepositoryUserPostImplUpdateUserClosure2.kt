/*
 * Applies an UpdateUser to the held profile in place, then stores that profile in repository
 * preferences.
 */
package com.ralvidor.babyinside.data.repository.posts

import com.ralvidor.babyinside.data.model.user.UpdateUser
import com.ralvidor.babyinside.data.model.user.User

internal class RepositoryUserPostImplUpdateUserClosure2(
    private val profile: User,
    private val repository: RepositoryUserPostImpl
) : (UpdateUser?) -> Unit {
    override fun invoke(user: UpdateUser?) {
        // A null update throws here, before anything is saved.
        profile.update(user!!)
        repository.repositoryPreferences.userProfile = profile
    }
}
