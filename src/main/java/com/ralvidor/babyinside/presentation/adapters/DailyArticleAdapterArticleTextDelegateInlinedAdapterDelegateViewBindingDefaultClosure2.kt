/*
 * Provides the article text delegate's LayoutInflater, created from the parent view's context.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

object DailyArticleAdapterArticleTextDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 :
    (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
