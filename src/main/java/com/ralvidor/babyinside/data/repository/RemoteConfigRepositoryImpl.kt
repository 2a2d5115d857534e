/*
 * Loads three premium options from Firebase Remote Config and publishes them as a stream of
 * PremiumConfig. init applies the fetch settings and, once they are accepted, fetches and
 * activates the config. On success, each of three keys is read as a JSON string, parsed with Gson
 * into a PremiumItem, and pushed together into a BehaviorSubject. Subscribers receive the latest
 * value at once; until a fetch succeeds that value is an empty item list. No non-empty value
 * arrives unless init has been called.
 */
package com.ralvidor.babyinside.data.repository

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.GsonBuilder
import com.ralvidor.babyinside.data.model.PremiumConfig
import com.ralvidor.babyinside.data.model.PremiumItem
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class RemoteConfigRepositoryImpl : RemoteConfigRepository {

    /**
     * Because the subject starts with an empty config, a new subscriber always gets a value
     * immediately instead of waiting.
     */
    private val configSubject: BehaviorSubject<PremiumConfig> =
        BehaviorSubject.createDefault(PremiumConfig(items = emptyList()))

    private val gson = GsonBuilder().create()

    override fun init() {
        Firebase.remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // Both settings are in seconds, so 3600 is one hour; within that interval, a
                // repeat fetch may be served from cached values.
                fetchTimeoutInSeconds = 3600
                minimumFetchIntervalInSeconds = 3600
            }
        ).addOnSuccessListener {
            fetchConfig()
        }
    }

    override fun getConfigObservable(): Observable<PremiumConfig> {
        // hide stops callers from casting the result back to the subject and pushing values into
        // it.
        return configSubject.hide()
    }

    private fun fetchConfig(): Task<Boolean> {
        val remoteConfig = Firebase.remoteConfig
        return remoteConfig
            .fetchAndActivate()
            .addOnSuccessListener {
                // If the active config is empty, nothing is emitted and the previous value stays
                // current.
                if (remoteConfig.all.isNotEmpty()) {
                    val firstItem =
                        gson.fromJson<PremiumItem>(
                            remoteConfig.get(FIRST_OPTION_KEY).asString(),
                            PremiumItem::class.java
                        )
                    val secondItem =
                        gson.fromJson<PremiumItem>(
                            remoteConfig.get(SECOND_OPTION_KEY).asString(),
                            PremiumItem::class.java
                        )
                    val thirdItem =
                        gson.fromJson<PremiumItem>(
                            remoteConfig.get(THIRD_OPTION_KEY).asString(),
                            PremiumItem::class.java
                        )

                    // The items are emitted in key order: first, second, third.
                    configSubject.onNext(
                        PremiumConfig(
                            items = listOf(
                                firstItem,
                                secondItem,
                                thirdItem
                            )
                        )
                    )
                }
            }
            .addOnFailureListener {
                // A failure is only logged, and subscribers keep the last emitted config.
                Log.d(
                    "RemoteConfigRepository",
                    "errorp[${it.localizedMessage}]"
                )
            }
    }

    companion object {
        private const val FIRST_OPTION_KEY = "first_option"
        private const val SECOND_OPTION_KEY = "second_option"
        private const val THIRD_OPTION_KEY = "third_option"
    }

}
