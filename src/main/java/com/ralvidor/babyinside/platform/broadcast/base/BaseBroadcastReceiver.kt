/*
 * Base receiver that injects its dependencies and drops broadcasts with a null context or intent.
 * It also ignores broadcasts unless the stored app mode matches the mode its subclass passes in.
 * Surviving intents go to handleReceivedIntent with a context localized to the saved locale.
 */
package com.ralvidor.babyinside.platform.broadcast.base

import android.content.Context
import android.content.Intent
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

abstract class BaseBroadcastReceiver(private val mode : AppMode) : DaggerBroadcastReceiver() {

    @Inject
    lateinit var repositoryLang : RepositoryLang

    @Inject
    lateinit var repositoryPreferences : RepositoryPreferences

    override fun onReceive(context: Context?, intent: Intent?) {
        // DaggerBroadcastReceiver.onReceive performs the injection, so it must come before any use
        // of the two repositories.
        super.onReceive(context, intent)
        if (intent == null) {
            return
        }
        if (context == null) {
            return
        }
        // Any other mode is not filtered.
        when(mode) {
            AppMode.Pregnancy -> if (repositoryPreferences.appMode != AppMode.Pregnancy) {
                return
            }
            AppMode.Baby -> if (repositoryPreferences.appMode != AppMode.Baby) {
                return
            }
            else -> { }
        }
        val localizedContext = LocaleUtil.getLocalizedContext(context, repositoryLang.getLocale())
        handleReceivedIntent(localizedContext, intent)
    }

    abstract fun handleReceivedIntent(context: Context, intent: Intent)

}
