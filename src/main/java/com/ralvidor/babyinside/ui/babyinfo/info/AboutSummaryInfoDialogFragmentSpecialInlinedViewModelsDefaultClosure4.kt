/*
 * Supplies the CreationExtras used to build a view model, taking them from the first of three
 * sources that yields a value.
 */
package com.ralvidor.babyinside.ui.babyinfo.info

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class AboutSummaryInfoDialogFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The explicit producer wins when given; otherwise an owner with a default factory
        // supplies its extras; otherwise the result is CreationExtras.Empty, as with a null
        // producer and a plain owner.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
