/*
 * Factory that hides RepositoryBabyImpl behind its interface. Each call returns a new instance
 * that reads the given preferences and language repository.
 */
@file:JvmName("RepositoryBabyKt")

package com.ralvidor.babyinside.data.repository.baby

import android.content.Context

import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences

fun RepositoryBaby(
    context: Context,
    preferences: RepositoryPreferences,
    repositoryLang: RepositoryLang
): RepositoryBaby = RepositoryBabyImpl(
    context,
    preferences,
    repositoryLang
)
