/*
 * Invokes the owner producer and casts its result to ViewModelStoreOwner; a result of any other
 * type, or null, makes the cast throw.
 */
package com.ralvidor.babyinside.ui.babyinfo.info

import androidx.lifecycle.ViewModelStoreOwner

class AboutSummaryInfoDialogFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
