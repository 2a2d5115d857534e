/*
 * Advices screen contract: the presenter sets tab titles and the selected position.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView

interface AdvicesView : MvpView {
    fun setTabs(titles: List<String>, selectedPosition: Int)
}
