package com.ralvidor.babyinside.presentation.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout that tells its listeners each time it has been laid out, for example so that a
 * screen can scroll the selected tab back into view once the tab widths are known.
 */
class TabLayoutObservable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {

    private val listeners = mutableListOf<ITabLayoutListener>()

    fun addListener(listener: ITabLayoutListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ITabLayoutListener) {
        listeners.remove(listener)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        listeners.toList().forEach { it.onLayout() }
    }
}
