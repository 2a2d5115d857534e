/*
 * Callback that merges a received UpdateUser into the held profile and then saves that profile to
 * preferences; it expects a non-null update.
 */
package com.ralvidor.babyinside.data.repository.posts

import com.ralvidor.babyinside.data.model.user.UpdateUser
import com.ralvidor.babyinside.data.model.user.User

internal class RepositoryUserPostImplUpdateUserImageClosure2(
    private val profile: User,
    private val repository: RepositoryUserPostImpl
) :
    (UpdateUser?) -> Unit {

    override fun invoke(user: UpdateUser?) {
        profile.update(user!!)
        repository.repositoryPreferences.userProfile = profile
    }
}
