/*
 * Header row whose content comes entirely from its layout, so binding sets nothing.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.calendar

import android.view.ViewGroup
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase

class ViewHolderHeader(viewGroup: ViewGroup?,
                       layout: Int)
    : ViewHolderBase(viewGroup, layout) {

    override fun setData(position: Int) {}
}
