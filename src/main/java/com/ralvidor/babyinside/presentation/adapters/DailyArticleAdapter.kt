/*
 * Builds the adapter delegates that render each PageContentUi item type of a daily article page in
 * a RecyclerView, along with the DiffUtil callback used to diff lists of those items. Each
 * delegate uses the AdapterDelegates view-binding DSL. The generic item type picks which
 * PageContentUi subtype the delegate handles, the first argument creates the binding, and the
 * trailing block runs once for each view holder created. Delegates for interactive rows take
 * callbacks from the caller and wire them to click listeners when the holder is created.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.LayoutArticleBannerBinding
import com.ralvidor.babyinside.databinding.LayoutArticleComingSoonBinding
import com.ralvidor.babyinside.databinding.LayoutArticleDataBinding
import com.ralvidor.babyinside.databinding.LayoutArticleLoadingBinding
import com.ralvidor.babyinside.databinding.LayoutQuestionToPostBinding
import com.ralvidor.babyinside.databinding.ViewAppRatingBinding
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.presentation.fragment.calendar.model.PageContentUi
import java.util.concurrent.atomic.AtomicReference

/**
 * Handles only Header items, because the DSL's default check tests whether the item is the first
 * type argument; the text and linebreak delegates follow the same pattern.
 */
fun articleHeaderDelegate() = adapterDelegateViewBinding<PageContentUi.Header, PageContentUi, LayoutArticleDataBinding>(
    DailyArticleAdapterArticleHeaderDelegateClosure,
    block = DailyArticleAdapterArticleHeaderDelegateClosure2
)

fun articleTextDelegate() = adapterDelegateViewBinding<PageContentUi.Text, PageContentUi, LayoutArticleDataBinding>(
    DailyArticleAdapterArticleTextDelegateClosure,
    block = DailyArticleAdapterArticleTextDelegateClosure2
)

fun articleLinebreakDelegate() = adapterDelegateViewBinding<PageContentUi.Linebreak, PageContentUi, LayoutArticleDataBinding>(
    DailyArticleAdapterArticleLinebreakDelegateClosure,
    block = DailyArticleAdapterArticleLinebreakDelegateClosure2
)

/**
 * The block runs once per created holder, so each banner holder gets its own flag and margin setup
 * before its bind callback is registered.
 */
fun articleBannerDelegate(adViewCreatorProvider: AdViewCreatorProvider, onAdLoaded: () -> Unit) = adapterDelegateViewBinding<PageContentUi.Ads, PageContentUi, LayoutArticleBannerBinding>(
        DailyArticleAdapterArticleBannerDelegateClosure
){
    // shared with the bind callback across rebinds of this holder
    val isCreatedFirst = AtomicReference<Boolean?>(false)
    // Vertical margins are applied once at creation rather than on each bind, so a recycled holder
    // keeps them.
    this.context.resources.getDimensionPixelSize(R.dimen.common_middle_space).let {margin ->
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.setMargins(0, margin, 0, margin)
        }
    }
    // Registers the callback that the holder runs on every bind. It receives the holder itself,
    // the per-holder flag, the ad provider, the binding and the load callback.
    bind(DailyArticleAdapterArticleBannerDelegateClosure2x1x2(this, isCreatedFirst, adViewCreatorProvider, binding, onAdLoaded))
}

/**
 * The rating card takes two callbacks that carry no item data, so the caller decides what each
 * button does.
 */
fun articleRateAppDelegate(onRateClicked: () -> Unit, onLaterClicked: () -> Unit)  = adapterDelegateViewBinding<PageContentUi.RateApp, PageContentUi, ViewAppRatingBinding>(
    DailyArticleAdapterArticleRateAppDelegateClosure
){
    // Only a bottom margin is set here, unlike the banner and question rows, which get equal top
    // and bottom margins.
    this.context.resources.getDimensionPixelSize(R.dimen.common_middle_space).let {margin ->
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.setMargins(0, 0, 0, margin)
        }
    }
    // Listeners are set once at creation and ignore the bound item, so every rating row triggers
    // the same callbacks.
    binding.tvRattingNow.setOnClickListener {
        onRateClicked.invoke()
    }
    binding.tvLatter.setOnClickListener {
        onLaterClicked.invoke()
    }
}

fun articleLoadingDelegate() = adapterDelegateViewBinding<PageContentUi.Loading, PageContentUi, LayoutArticleLoadingBinding>(
    DailyArticleAdapterArticleLoadingDelegateClosure,
    block = DailyArticleAdapterArticleLoadingDelegateClosure2
)

fun articleComingSoonDelegate() = adapterDelegateViewBinding<PageContentUi.ComingSoon, PageContentUi, LayoutArticleComingSoonBinding>(
    DailyArticleAdapterArticleComingSoonDelegateClosure,
    block = DailyArticleAdapterArticleComingSoonDelegateClosure2
)

fun articleQuestionToPostDelegate(onClick: () -> Unit, onCloseClicked: () -> Unit) = adapterDelegateViewBinding<PageContentUi.QuestionToPost, PageContentUi, LayoutQuestionToPostBinding>(
    DailyArticleAdapterArticleQuestionToPostDelegateClosure
){
    this.context.resources.getDimensionPixelSize(R.dimen.common_middle_space).let {margin ->
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.setMargins(0, margin, 0, margin)
        }
    }
    // A tap anywhere on the row calls onClick, while the close icon has its own listener that
    // calls onCloseClicked.
    binding.root.setOnClickListener {
        onClick.invoke()
    }
    binding.ivClose.setOnClickListener {
        onCloseClicked.invoke()
    }
}


/**
 * Each call returns a new callback object, and the object keeps no state between comparisons.
 */
inline fun dailyArticleDiffUtilCallback()  = object : DiffUtil.ItemCallback<PageContentUi>() {
    // Identity is plain equals, so two different Text items with different text count as different
    // items.
    override fun areItemsTheSame(oldItem: PageContentUi, newItem: PageContentUi): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: PageContentUi,
        newItem: PageContentUi
    ): Boolean = when {
        // Two headers with the same title count as unchanged. Text items compare the same way by
        // their text.
        oldItem is PageContentUi.Header && newItem is PageContentUi.Header -> oldItem.title == newItem.title
        oldItem is PageContentUi.Text && newItem is PageContentUi.Text -> oldItem.text == newItem.text
        // These types are compared by type alone, so any two Ads items, for example, count as the
        // same content.
        oldItem is PageContentUi.Linebreak && newItem is PageContentUi.Linebreak
                || oldItem is PageContentUi.Ads && newItem is PageContentUi.Ads
                || oldItem is PageContentUi.QuestionToPost && newItem is PageContentUi.QuestionToPost
                || oldItem is PageContentUi.ComingSoon && newItem is PageContentUi.ComingSoon
                || oldItem is PageContentUi.Loading && newItem is PageContentUi.Loading
                || oldItem is PageContentUi.RateApp && newItem is PageContentUi.RateApp
        -> true
        else -> false
    }

}
