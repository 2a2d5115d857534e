/*
 * Holds a layout that needs no data, so binding does nothing and the view stays as inflated.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.posts.post

import android.view.ViewGroup
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class ViewHolderSimple(parent: ViewGroup, layout: Int) : ViewHolderBase(parent, layout) {

    override fun setData(position: Int) {
        // Nothing to bind
    }
}
