/*
 * Holder for rows that have no data to bind: it only inflates the given layout, and its setData
 * does nothing.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.posts.post

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase

class ViewHolderSimple(
    viewGroup: ViewGroup, @LayoutRes layout: Int
) : ViewHolderBase(viewGroup, layout) {

    override fun setData(position: Int) {}
}
