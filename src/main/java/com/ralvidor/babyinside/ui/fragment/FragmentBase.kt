/*
 * Base fragment that runs Dagger injection on attach and wires a shared app bar. Once the view
 * exists, it sets the title text from getAppbarTitle and sends taps on the back icon to the host
 * activity's back handling.
 */
package com.ralvidor.babyinside.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.arellomobile.mvp.MvpAppCompatFragment
import com.ralvidor.babyinside.R
import dagger.android.support.AndroidSupportInjection

open class FragmentBase : MvpAppCompatFragment(), View.OnClickListener {

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTitle(view)
        // Layouts without the back icon return null here and get no listener.
        view.findViewById<ImageView>(R.id.ivAppbarBack)?.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if(view.id == R.id.ivAppbarBack) {
            onBackPress()
        }
    }

    /**
     * The default title is evaluated at call time, and subclasses may pass another string to
     * retitle later.
     */
    protected fun updateTitle(view: View?, title: String = getAppbarTitle()) {
        if(view == null) return
        view.findViewById<TextView>(R.id.tvAppbarTitle)?.text = title
    }

    protected open fun getAppbarTitle(): String {
        return ""
    }

    protected fun onBackPress() {
        // A detached fragment has no activity, so the back press is dropped.
        if(lifecycleActivity == null) return
        lifecycleActivity!!.onBackPressed()
    }
}
