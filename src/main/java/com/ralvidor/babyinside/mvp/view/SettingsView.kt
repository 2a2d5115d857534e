/*
 * Declares the updates a settings screen accepts as a Moxy view; the interface-level OneExecution
 * annotation gives every method the one-execution strategy, matching its state class.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.ApplicationTheme
import com.ralvidor.babyinside.data.model.baby.AppMode
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SettingsView : MvpView {

    fun updateVersion(version: String)

    fun updateTheme(theme: ApplicationTheme)

    fun updateAppMode(mode: AppMode)

    fun updateNotificationsVisibility(visible: Boolean)

    fun updateDisableAdsVisibility(visible: Boolean)

    fun updateDisableSubscriptionVisibility(visible: Boolean)

    fun updateNeedSubscriptionVisibility(visible: Boolean)
}
