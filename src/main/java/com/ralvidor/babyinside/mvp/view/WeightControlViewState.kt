/*
 * Gives WeightControlView a command queue that stays empty, since no calls are declared.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState

class `WeightControlView$$State` : MvpViewState<WeightControlView>(),
    WeightControlView {
}
