/*
 * Gives dialog fragments Dagger member injection, run before the superclass attach so injected
 * fields are ready for later callbacks.
 */
package com.ralvidor.babyinside.ui.fragment

import android.content.Context
import com.arellomobile.mvp.MvpAppCompatDialogFragment
import dagger.android.support.AndroidSupportInjection

open class DialogFragmentBase : MvpAppCompatDialogFragment() {

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
