/*
 * Creates a LayoutInflater from the parent's context for the header delegate to inflate its
 * binding with.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

object DailyArticleAdapterArticleHeaderDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
