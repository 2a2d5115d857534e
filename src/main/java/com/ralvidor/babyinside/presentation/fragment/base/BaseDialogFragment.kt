/*
 * Base dialog fragment whose only job is to run Dagger Android injection before the Moxy
 * superclass handles onAttach.
 */
package com.ralvidor.babyinside.presentation.fragment.base

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import moxy.MvpAppCompatDialogFragment

open class BaseDialogFragment : MvpAppCompatDialogFragment() {
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
