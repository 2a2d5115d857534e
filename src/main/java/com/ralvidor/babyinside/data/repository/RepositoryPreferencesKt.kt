/*
 * Factory that exposes the internal RepositoryPreferencesImpl, built from a Context, through the
 * RepositoryPreferences interface.
 */
@file:JvmName("RepositoryPreferencesKt")

package com.ralvidor.babyinside.data.repository

import android.content.Context

fun RepositoryPreferences(context: Context): RepositoryPreferences = RepositoryPreferencesImpl(context)
