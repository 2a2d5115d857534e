/*
 * Base bottom sheet dialog fragment that injects dependencies on attach and opens the sheet at
 * full height in the expanded state. When the dialog is shown, it stretches the Material sheet
 * container to match its parent, expands it, and hides the sheet whenever it settles collapsed.
 * After the view is created, it writes the app bar title from getAppbarTitle and sends taps on the
 * back icon to the host activity's back handling.
 */
package com.ralvidor.babyinside.presentation.fragment.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvidor.babyinside.R
import dagger.android.support.AndroidSupportInjection
import moxy.MvpBottomSheetDialogFragment

open class BaseBottomSheetDialogFragment : MvpBottomSheetDialogFragment(), View.OnClickListener {
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected members are already set when the
        // superclass attach logic runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setStyle(STYLE_NORMAL, R.style.FullScreenBottomSheetDialogTheme)
            // The sheet container can only be looked up once the dialog is shown, so resizing
            // happens in this listener. The !! throws if the layout lacks the Material
            // design_bottom_sheet id.
            setOnShowListener {
                findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                )!!.let { bottomSheet ->
                    bottomSheet.updateLayoutParams { height = ViewGroup.LayoutParams.MATCH_PARENT }
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // Peek height becomes the content view's measured height, and falls back to
                    // the current peek height when the fragment has no view.
                    behavior.peekHeight = view?.measuredHeight ?: behavior.peekHeight
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // Dismisses the sheet instead of leaving it collapsed
                    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                BottomSheetBehavior.STATE_COLLAPSED -> behavior.state =
                                    BottomSheetBehavior.STATE_HIDDEN
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }
                    })
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set after super so the view tree exists. Subclasses supply it by overriding
        // getAppbarTitle, and the default empty string blanks the title.
        updateTitle(view)
        // The ?. skips layouts without a back icon. The fragment itself is the listener, so
        // onClick must keep matching this id.
        view.findViewById<ImageView>(R.id.ivAppbarBack)?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivAppbarBack -> {
                onBackPress()
            }
            else -> {
            }
        }
    }

    /**
     * A null view or a layout without tvAppbarTitle leaves everything unchanged. The default
     * argument is evaluated on each call, so calling with only the view picks up the current
     * getAppbarTitle value.
     */
    protected fun updateTitle(
        view: View?,
        title: String = getAppbarTitle()
    ) {
        if (view == null) return
        view.findViewById<TextView>(R.id.tvAppbarTitle)?.let {
            it.text = title
        }
    }

    protected open fun getAppbarTitle(): String {
        return ""
    }

    /**
     * Forwards to the host activity's back handling, and does nothing when activity is null
     * because the fragment is detached.
     */
    protected fun onBackPress() {
        activity?.onBackPressed()
    }
}
