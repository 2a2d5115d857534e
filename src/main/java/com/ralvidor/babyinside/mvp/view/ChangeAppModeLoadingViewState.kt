/*
 * Empty view state: with no view methods, it has no commands to queue or replay.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState

class `ChangeAppModeLoadingView$$State` : MvpViewState<ChangeAppModeLoadingView>(), ChangeAppModeLoadingView {
}
