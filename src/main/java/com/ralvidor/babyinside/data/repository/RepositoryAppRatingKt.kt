/*
 * Exposes a factory that builds the preferences-backed rating repository.
 */
@file:JvmName("RepositoryAppRatingKt")

package com.ralvidor.babyinside.data.repository

fun RepositoryAppRating(

    repositoryPreferences: RepositoryPreferences

): RepositoryAppRating = RepositoryAppRatingImpl(repositoryPreferences)
