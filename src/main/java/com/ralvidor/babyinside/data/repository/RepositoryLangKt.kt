/*
 * Factory that returns RepositoryLangImpl behind the RepositoryLang interface and passes both
 * dependencies through.
 */
@file:JvmName("RepositoryLangKt")

package com.ralvidor.babyinside.data.repository

import android.content.Context

fun RepositoryLang(context: Context, repositoryPreferences: RepositoryPreferences): RepositoryLang =
    RepositoryLangImpl(context, repositoryPreferences)
