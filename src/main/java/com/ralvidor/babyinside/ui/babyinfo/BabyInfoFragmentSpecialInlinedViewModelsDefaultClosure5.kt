package com.ralvidor.babyinside.ui.babyinfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Default factory producer for Fragment.viewModels: uses the owner's default factory when it has one,
 * otherwise the fragment's own default factory.
 */
class BabyInfoFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved lazily here, on the first factory request, not when this producer
        // is built, so the owner delegate is read only once a view model is needed.
        val owner = ownerDelegate.value
        // An owner lacking a default factory falls back to the fragment's, so a factory is always
        // returned.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            thisViewModels.defaultViewModelProviderFactory
        }
    }
}
