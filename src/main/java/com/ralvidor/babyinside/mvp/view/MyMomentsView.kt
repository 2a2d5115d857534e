/*
 * View contract for the screen that shows a list of MyMomentItem entries.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.MyMomentItem
import moxy.MvpView

interface MyMomentsView : MvpView {
    fun setMoments(list: List<MyMomentItem>)
}
