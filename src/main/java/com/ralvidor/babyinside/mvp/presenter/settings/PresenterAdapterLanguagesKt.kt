/*
 * Provides a factory, named like the interface, that hides the implementation class. JvmName fixes
 * the Java-visible class name for these top-level functions.
 */
@file:JvmName("PresenterAdapterLanguagesKt")

package com.ralvidor.babyinside.mvp.presenter.settings

import com.ralvidor.babyinside.data.repository.RepositoryLanguages
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.LoginNavigator

fun PresenterAdapterLanguages(loginNavigator: LoginNavigator, repositoryLanguages: RepositoryLanguages, trackerHelper: TrackerHelper): PresenterAdapterLanguages = PresenterAdapterLanguagesImpl(loginNavigator, repositoryLanguages, trackerHelper)
