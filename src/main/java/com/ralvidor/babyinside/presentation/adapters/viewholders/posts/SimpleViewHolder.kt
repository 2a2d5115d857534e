/*
 * Holds a row whose layout needs no data: setData binds nothing, so the inflated view shows
 * unchanged.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.posts

import android.view.ViewGroup

import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class SimpleViewHolder(
    viewGroup: ViewGroup,
    layout: Int
) : ViewHolderBase(viewGroup, layout) {

    override fun setData(position: Int) {
    }
}
