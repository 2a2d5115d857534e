/*
 * Splash screen view that adds a description update to the base view calls.
 */
package com.ralvidor.babyinside.mvp.view

interface SplashView : BaseMvpView {

    fun updateDescription(description: String)
}
