/*
 * Top-level factory that lets callers get a RepositoryUserPost through the interface name without
 * naming the implementation class. Every dependency is passed unchanged, in the same order, to the
 * RepositoryUserPostImpl constructor. JvmName fixes the Java facade class name as
 * RepositoryUserPostKt.
 */
@file:JvmName("RepositoryUserPostKt")

package com.ralvidor.babyinside.data.repository.posts

import android.content.Context

import com.ralvidor.babyinside.data.network.Api
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.platform.ShockContentCache
import com.ralvidor.babyinside.platform.files.FileHelper

fun RepositoryUserPost(
    context: Context,
    repositoryLang: RepositoryLang,
    repositoryPreferences: RepositoryPreferences,
    fileHelper: FileHelper,
    shockContentCache: ShockContentCache,
    api: Api
): RepositoryUserPost =
    RepositoryUserPostImpl(
        context,
        repositoryLang,
        repositoryPreferences,
        fileHelper,
        shockContentCache,
        api
    )
