/*
 * Gives the ViewModelStore of the owner held in the Lazy, so reading its value first resolves that
 * owner if it is not yet resolved.
 */
package com.ralvidor.babyinside.ui.babyinfo.info

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class AboutSummaryInfoDialogFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
