/*
 * Factory that builds the internal implementation behind RepositoryUserAdvice from a DAO.
 */
@file:JvmName("RepositoryUserAdviceKt")

package com.ralvidor.babyinside.data.repository.advice

import com.ralvidor.babyinside.data.db.dao.UserAdviceDao

fun RepositoryUserAdvice(
    userAdviceDao: UserAdviceDao
): RepositoryUserAdvice = RepositoryUserAdviceImpl(
    userAdviceDao
)
