/*
 * Factory function that returns the internal implementation typed as RepositorySplash, forwarding
 * the DAO and language repository unchanged.
 */
@file:JvmName("RepositorySplashKt")

package com.ralvidor.babyinside.data.repository.calendar

import com.ralvidor.babyinside.data.db.dao.SplashAffirmationDao
import com.ralvidor.babyinside.data.repository.RepositoryLang

fun RepositorySplash(
    dao: SplashAffirmationDao,
    repositoryLang: RepositoryLang
): RepositorySplash = RepositorySplashImpl(dao, repositoryLang)
