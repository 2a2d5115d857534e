/*
 * Factory named like the interface that builds the weight repository. Building it starts the
 * asynchronous load of normal weights from assets right away. JvmName sets the Java facade class
 * name.
 */
@file:JvmName("RepositoryWeightControlKt")

package com.ralvidor.babyinside.data.repository.weight

import android.content.Context

import com.google.gson.Gson
import com.ralvidor.babyinside.data.db.dao.WeightControlDao
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser

fun RepositoryWeightControl(
    context: Context,
    gson: Gson,
    repositoryUser: RepositoryUser,
    repositoryPreferences: RepositoryPreferences,
    weightControlDao: WeightControlDao
): RepositoryWeightControl =
    RepositoryWeightControlImpl(
        context,
        gson,
        repositoryUser,
        repositoryPreferences,
        weightControlDao
    )
