/*
 * View state for the marker contract; with no methods, it records nothing to replay.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState

class `BreathStageView$$State` : MvpViewState<BreathStageView>(), BreathStageView
