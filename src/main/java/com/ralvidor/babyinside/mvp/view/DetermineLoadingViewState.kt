/*
 * Declares a state class with no commands to queue or replay.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState

class `DetermineLoadingView$$State` : DetermineLoadingView, MvpViewState<DetermineLoadingView>()
