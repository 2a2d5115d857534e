/*
 * Header row with a fixed layout that binds no per-item data, so setData does nothing.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.calendar

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class ViewHolderHeader(viewGroup: ViewGroup?, @LayoutRes layout: Int) : ViewHolderBase(viewGroup, layout) {

    override fun setData(position: Int) {
        //no op
    }
}
