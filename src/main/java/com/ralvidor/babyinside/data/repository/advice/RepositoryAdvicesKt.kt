/*
 * Factory function named like the interface, so callers write RepositoryAdvices(...) and never see
 * the internal implementation. JvmName fixes the Java class name that holds this function. Each
 * call also starts a first advice load.
 */
@file:JvmName("RepositoryAdvicesKt")

package com.ralvidor.babyinside.data.repository.advice

import android.content.Context

import com.ralvidor.babyinside.data.db.dao.AdvicesDao
import com.ralvidor.babyinside.data.db.dao.UserAdviceDao
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryUser

fun RepositoryAdvices(
    context: Context,
    repositoryLang: RepositoryLang,
    repositoryUser: RepositoryUser,
    userAdviceDao: UserAdviceDao,
    advicesDao: AdvicesDao
): RepositoryAdvices = RepositoryAdvicesImpl(
    context,
    repositoryLang,
    repositoryUser,
    userAdviceDao,
    advicesDao
)
