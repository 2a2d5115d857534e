/*
 * Base fragment that runs Dagger Android injection on attach and wires a shared app bar once its
 * view exists. onViewCreated sets the title text from getAppbarTitle and registers the fragment as
 * the click listener for the back icon, whose taps reach onBackPress.
 */
package com.ralvidor.babyinside.presentation.fragment.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralvidor.babyinside.R
import dagger.android.support.AndroidSupportInjection
import moxy.MvpAppCompatFragment

open class BaseFragment : MvpAppCompatFragment(), View.OnClickListener {
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTitle(view)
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

    protected fun updateTitle(
        view: View?,
        title: String = getAppbarTitle()
    ) {
        if (view == null) return
        // Nothing happens when the layout has no tvAppbarTitle view.
        view.findViewById<TextView>(R.id.tvAppbarTitle)?.let {
            it.text = title
        }
    }

    protected open fun getAppbarTitle(): String {
        return ""
    }

    /**
     * This is open, so a subclass can handle the back icon itself instead of forwarding to the
     * activity.
     */
    protected open fun onBackPress() {
        activity?.onBackPressed()
    }
}
