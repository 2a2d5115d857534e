/*
 * Declares the debug screen contract, which receives a list of debug options.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.debug.DebugOption

interface DebugView : BaseMvpView {
    fun showOptions(options: List<DebugOption>)
}
