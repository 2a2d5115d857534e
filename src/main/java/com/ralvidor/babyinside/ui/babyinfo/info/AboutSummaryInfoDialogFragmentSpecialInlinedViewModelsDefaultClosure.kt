/*
 * Returns the fragment it was built with, unchanged, each time it is invoked.
 */
package com.ralvidor.babyinside.ui.babyinfo.info

import androidx.fragment.app.Fragment

class AboutSummaryInfoDialogFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
