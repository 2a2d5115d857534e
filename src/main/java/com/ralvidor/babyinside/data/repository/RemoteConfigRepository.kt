/*
 * Contract for starting remote configuration and observing the premium options it produces.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.model.PremiumConfig
import io.reactivex.Observable

interface RemoteConfigRepository {

    fun init()

    fun getConfigObservable(): Observable<PremiumConfig>

}
