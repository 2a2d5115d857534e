/*
 * Marker view contract for a breath stage screen; it declares no commands.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView

interface BreathStageView : MvpView
