/*
 * Prepares an article row when its holder is created: links in the text view respond to taps, and
 * a bind callback built from this holder and its binding is registered.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.text.method.LinkMovementMethod
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralvidor.babyinside.data.model.ArticleHtml
import com.ralvidor.babyinside.databinding.LayoutArticleDataBinding

@Suppress("unused")
internal object WeekInfoAdapterArticleDelegateClosure2 :
	(AdapterDelegateViewBindingViewHolder<ArticleHtml, LayoutArticleDataBinding>) -> Unit {

	override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ArticleHtml, LayoutArticleDataBinding>) {
		with(holder.binding) {
			tvArticleData.linksClickable = true
			// Without this movement method, links in the text are shown but do not respond to
			// taps.
			tvArticleData.movementMethod = LinkMovementMethod.getInstance()
		}
		with(WeekInfoAdapterArticleDelegateClosure2x1x1(holder, holder.binding)) {
			holder.bind(this)
		}
	}

}
