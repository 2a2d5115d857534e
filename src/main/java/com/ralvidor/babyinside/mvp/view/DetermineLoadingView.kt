/*
 * Declares a screen contract that adds no methods to MvpView.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView

interface DetermineLoadingView : MvpView
