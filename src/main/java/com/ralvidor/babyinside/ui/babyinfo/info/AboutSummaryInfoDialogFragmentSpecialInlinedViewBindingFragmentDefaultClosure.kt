/*
 * Turns a fragment into the info dialog's view binding by binding its existing root view.
 */
package com.ralvidor.babyinside.ui.babyinfo.info

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.ralvidor.babyinside.databinding.DialogFragmentInfoBinding

class AboutSummaryInfoDialogFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws IllegalStateException if the fragment has no view yet or its view was
        // destroyed.
        return DialogFragmentInfoBinding.bind(fragment.requireView())
    }
}
