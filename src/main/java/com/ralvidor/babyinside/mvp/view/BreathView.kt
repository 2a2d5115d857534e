/*
 * Contract that lets a presenter choose, by position, which tab a breath screen shows.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView

interface BreathView : MvpView {
    fun selectTab(position: Int)
}
