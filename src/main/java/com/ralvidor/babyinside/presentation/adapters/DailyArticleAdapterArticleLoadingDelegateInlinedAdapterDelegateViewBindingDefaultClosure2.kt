/*
 * Supplies a LayoutInflater built from the parent's context, so inflated rows pick up that
 * context's theme and resources.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

object DailyArticleAdapterArticleLoadingDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 :
    (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
