package com.ralvidor.babyinside.data.repository.posts

import android.content.Context
import com.ralvidor.babyinside.data.network.Api
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.platform.files.FileHelper

/**
 * Factory function named like the interface, so callers construct it like a class; note the
 * implementation takes preferences before lang, unlike this parameter list.
 */
fun RepositoryComments(
    context: Context,
    api: Api,
    repositoryLang: RepositoryLang,
    repositoryPreferences: RepositoryPreferences,
    fileHelper: FileHelper
): RepositoryComments = RepositoryCommentsImpl(context, api, repositoryPreferences, repositoryLang, fileHelper)
