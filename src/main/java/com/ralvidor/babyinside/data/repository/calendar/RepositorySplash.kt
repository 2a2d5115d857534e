/*
 * Contract for fetching one splash-screen affirmation as an RxJava Single.
 */
package com.ralvidor.babyinside.data.repository.calendar

import com.ralvidor.babyinside.data.model.SplashAffirmationModel
import io.reactivex.Single

interface RepositorySplash {

    fun getAffirmation(): Single<SplashAffirmationModel>
}
