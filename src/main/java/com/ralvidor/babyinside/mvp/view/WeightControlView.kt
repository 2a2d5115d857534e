/*
 * Declares a screen contract with no calls beyond what MvpView brings.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView

interface WeightControlView : MvpView {}
