package com.ralvidor.babyinside.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

/**
 * A RelativeLayout that reports each touch on its own free space, one that none of its children
 * takes. The baby profile hides the keyboard with it.
 */
class TouchEventRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var touchEventListener: (() -> Unit)? = null

    fun setTouchEventListener(listener: () -> Unit) {
        touchEventListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            touchEventListener?.invoke()
        }
        return super.onTouchEvent(event)
    }
}
