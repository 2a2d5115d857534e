/*
 * Inflates a layout off the main thread into this card and holds back work that needs the inflated
 * children until the inflation callback runs. Callers start inflateAsync, then reach the children
 * through invokeWhenInflated.
 */
package com.ralvidor.babyinside.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.cardview.widget.CardView

class AsyncCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    private var isInflated = false
    /**
     * Actions registered before inflation finishes; they run in the order they were added, then
     * the list is emptied so none runs twice.
     */
    private val pendingActions = mutableListOf<AsyncCardView.() -> Unit>()

    init {
        // The card fills its parent by default.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    fun inflateAsync(@LayoutRes layoutResId: Int) {
        AsyncLayoutInflater(context)
            .inflate(layoutResId, this) { view, _, _ ->
                addView(view)
                isInflated = true
                pendingActions.forEach { invoke -> invoke(this) }
                pendingActions.clear()
            }
    }

    fun invokeWhenInflated(action: AsyncCardView.() -> Unit) {
        if (isInflated) action(this) else pendingActions.add(action)
    }
}
