package com.ralvidor.babyinside

import androidx.work.Configuration
import com.elvishew.xlog.XLog
import com.ralvidor.babyinside.di.component.DaggerApplicationComponent
import com.ralvidor.babyinside.di.factory.AppWorkerFactory
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import javax.inject.Inject
import javax.inject.Provider

/**
 * The application: builds the Dagger graph (which injects every activity, fragment, receiver and
 * service) and hands WorkManager the worker factory of that graph.
 */
class App : DaggerApplication(), Configuration.Provider {

    /**
     * Creates the app's workers with their dependencies; WorkManager creates the ones it does not
     * know by itself.
     */
    @Inject
    lateinit var workerFactory: Provider<AppWorkerFactory>

    /**
     * DaggerApplication calls this from its onCreate and injects the app with the component it
     * returns, so workerFactory is set only after super.onCreate.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerApplicationComponent.factory().create(this)

    override fun onCreate() {
        // Set first: the activities read it in attachBaseContext, before they are injected.
        instance = this
        // The loggers of BaseModule (ads, interstitials) are built on XLog's global set-up.
        XLog.init()
        // DaggerApplication.onCreate injects this object.
        super.onCreate()
        activateAnalytics()
    }

    /**
     * WorkManager is started on first use with this configuration (the manifest turns its
     * default start-up off), so every worker is built by the injected factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory.get())
            .build()

    /**
     * AppMetrica (the events of TrackerHelper, the ad revenue) needs the app's API key, set in
     * the string resource appmetrica_api_key. Without a key the SDK is not activated and the
     * events go nowhere.
     */
    private fun activateAnalytics() {
        val apiKey = getString(R.string.appmetrica_api_key)
        if (apiKey.isEmpty()) return
        // Only the key is set; every other setting keeps the AppMetrica builder's default.
        AppMetrica.activate(this, AppMetricaConfig.newConfigBuilder(apiKey).build())
    }

    companion object {
        @JvmStatic
        var instance: App? = null
            private set
    }
}
