/*
 * Builds the parts of a RecyclerView adapter that shows a list of ArticleEntry items: a DiffUtil
 * item callback and one adapter delegate for each entry subtype (HTML article, banner, video,
 * feedback prompt and rate-app prompt). Each delegate inflates its own view binding. The
 * adapter-delegates DSL picks a delegate by the item's runtime type, so each delegate only ever
 * gets its own subtype. Click listeners are set once, when a view holder is created, and the
 * objects passed to bind fill in each item.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.RequestManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ArticleBanner
import com.ralvidor.babyinside.data.model.ArticleEntry
import com.ralvidor.babyinside.data.model.ArticleFeedback
import com.ralvidor.babyinside.data.model.ArticleHtml
import com.ralvidor.babyinside.data.model.ArticleRateApp
import com.ralvidor.babyinside.data.model.ArticleVideo
import com.ralvidor.babyinside.databinding.LayoutArticleBannerBinding
import com.ralvidor.babyinside.databinding.LayoutArticleDataBinding
import com.ralvidor.babyinside.databinding.LayoutArticleFeedbackBinding
import com.ralvidor.babyinside.databinding.LayoutArticleVideoBinding
import com.ralvidor.babyinside.databinding.ViewAppRatingBinding
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.presentation.util.ViewUtils
import java.util.concurrent.atomic.AtomicReference

fun weekInfoDiffUtilCallback(): DiffUtil.ItemCallback<ArticleEntry> {
    return object : DiffUtil.ItemCallback<ArticleEntry>() {
        /**
         * Item identity rests only on equals, so an entry whose equals result changes is seen as a
         * removal plus an insertion, and areContentsTheSame is asked only about pairs that are
         * already equal.
         */
        override fun areItemsTheSame(oldItem: ArticleEntry, newItem: ArticleEntry): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ArticleEntry, newItem: ArticleEntry): Boolean {
            // Contents are compared by subtype: HTML entries by their data string, videos only by
            // periodId, and the three marker types not at all. Two entries of different types
            // never match.
            return when {
                oldItem is ArticleHtml && newItem is ArticleHtml -> {
                    oldItem.data == newItem.data
                }
                oldItem is ArticleVideo && newItem is ArticleVideo -> {
                    oldItem.periodId == newItem.periodId
                }
                // These three types carry nothing to compare, so any two entries of the same type
                // count as unchanged and are not rebound.
                oldItem is ArticleBanner && newItem is ArticleBanner -> true
                oldItem is ArticleFeedback && newItem is ArticleFeedback -> true
                oldItem is ArticleRateApp && newItem is ArticleRateApp -> true
                else -> false
            }
        }
    }
}

/**
 * Inflates with attachToParent false; the parent is passed only so the root gets layout params
 * from it.
 */
fun articleDelegate(): AdapterDelegate<List<ArticleEntry>> =
    adapterDelegateViewBinding<ArticleHtml, ArticleEntry, LayoutArticleDataBinding>(
        viewBinding = { layoutInflater, parent -> LayoutArticleDataBinding.inflate(layoutInflater, parent, false) },
        block = WeekInfoAdapterArticleDelegateClosure2
    )

fun bannerDelegate(adViewCreatorProvider: AdViewCreatorProvider, onAdLoaded: () -> Unit): AdapterDelegate<List<ArticleEntry>> =
    adapterDelegateViewBinding<ArticleBanner, ArticleEntry, LayoutArticleBannerBinding>(
        viewBinding = WeekInfoAdapterBannerDelegateClosure,
        layoutInflater = WeekInfoAdapterBannerDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
    ) {
        // Created once for each view holder, so each holder has its own flag, which starts at
        // false and lasts across rebinds of that holder. The bind object gets it together with
        // onAdLoaded.
        val callOnAdLoadedOnce = AtomicReference<Boolean?>(false)
        bind(
            WeekInfoAdapterBannerDelegateClosure2x1x1(
                this,
                callOnAdLoadedOnce,
                adViewCreatorProvider,
                binding,
                onAdLoaded
            )
        )
    }

fun videoDelegate(
    glide: RequestManager,
    previewUrlPlaceholder: String,
    onVideoClickListener: () -> Unit
): AdapterDelegate<List<ArticleEntry>> =
    adapterDelegateViewBinding<ArticleVideo, ArticleEntry, LayoutArticleVideoBinding>(
        viewBinding = WeekInfoAdapterVideoDelegateClosure,
        layoutInflater = WeekInfoAdapterVideoDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
    ) {
        // Worked out once for each view holder from the holder's context and cut down to an Int,
        // then handed to the bind object.
        val padding = ViewUtils.dpToPx(itemView.context, 12).toInt()
        with(binding) {
            // The listener does not look at the item, so every video row calls the same callback
            // whatever entry it shows.
            root.setOnClickListener { onVideoClickListener() }
            bind(
                WeekInfoAdapterVideoDelegateClosure2x1x2(
                    glide,
                    previewUrlPlaceholder,
                    this@adapterDelegateViewBinding,
                    padding,
                    this
                )
            )
        }
    }

fun feedbackDelegate(
    onFeedbackClicked: () -> Unit
): AdapterDelegate<List<ArticleEntry>> =
    adapterDelegateViewBinding<ArticleFeedback, ArticleEntry, LayoutArticleFeedbackBinding>(
        viewBinding = WeekInfoAdapterFeedbackDelegateClosure,
        layoutInflater = WeekInfoAdapterFeedbackDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
    ) {
        with(binding) {
            // The same callback runs for every feedback row; it is given no item data.
            tvGoToFeedback.setOnClickListener {
                onFeedbackClicked()
            }
        }
    }

fun rateAppDelegate(
    onRateClicked: () -> Unit,
    onLaterClicked: () -> Unit
): AdapterDelegate<List<ArticleEntry>> =
    adapterDelegateViewBinding<ArticleRateApp, ArticleEntry, ViewAppRatingBinding>(
        viewBinding = WeekInfoAdapterRateAppDelegateClosure,
        layoutInflater = WeekInfoAdapterRateAppDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
    ) {
        with(binding) {
            with(root) {
                // The root's current layout params must be MarginLayoutParams, because the cast
                // inside updateLayoutParams throws otherwise.
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The dimension comes back in whole pixels, and the same value is used for all
                    // four sides.
                    val margin = this@adapterDelegateViewBinding.context.resources
                        .getDimensionPixelSize(R.dimen.common_middle_space)
                    setMargins(margin, margin, margin, margin)
                }
            }
            // Both callbacks take no arguments, so they act the same for every rate-app row.
            tvRattingNow.setOnClickListener { onRateClicked() }
            tvLatter.setOnClickListener { onLaterClicked() }
        }
    }
