package com.ralvidor.babyinside.data.repository.posts

import android.content.Context
import com.ralvidor.babyinside.data.network.Api
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.platform.InviteProfilesCache
import com.ralvidor.babyinside.platform.files.FileHelper

/**
 * Factory named like the interface so callers get RepositoryPosts without naming
 * RepositoryPostsImpl; all dependencies are passed through unchanged.
 */
fun RepositoryPosts(
    context: Context,
    api: Api,
    repositoryLang: RepositoryLang,
    repositoryPreferences: RepositoryPreferences,
    fileHelper: FileHelper,
    inviteProfilesCache: InviteProfilesCache,
): RepositoryPosts = RepositoryPostsImpl(
    context = context,
    api = api,
    repositoryLang = repositoryLang,
    repositoryPreferences = repositoryPreferences,
    fileHelper = fileHelper,
    inviteProfilesCache = inviteProfilesCache
)
