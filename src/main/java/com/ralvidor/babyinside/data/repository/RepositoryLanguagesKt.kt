/*
 * Factory that returns the internal RepositoryLanguagesImpl as the public RepositoryLanguages
 * interface.
 */
@file:JvmName("RepositoryLanguagesKt")

package com.ralvidor.babyinside.data.repository

fun RepositoryLanguages(repositoryLang: RepositoryLang): RepositoryLanguages = RepositoryLanguagesImpl(repositoryLang)
