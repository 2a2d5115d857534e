/*
 * Declares the welcome screen contract, which adds no calls to MvpView.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView

interface WelcomeView : MvpView {}
