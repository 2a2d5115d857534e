/*
 * Holds an empty Moxy command queue for WelcomeView, which declares no calls.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState

class `WelcomeView$$State` : MvpViewState<WelcomeView>(),
    WelcomeView {
}
