/*
 * Shows one article as a list of parts. Each ArticleEntry subclass maps to a view type and a view
 * holder, and the ListAdapter diffs each submitted list with weekInfoDiffUtilCallback. Reading is
 * tracked on the NestedScrollView around the list, not on the RecyclerView itself.
 * articleReadScrollListener.onScrolled must receive that scroll view's scroll events, and it calls
 * onReadListener at most once per submitted list. Every submitList clears the flag, so a newly
 * submitted article can be reported as read again.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.ArticleBanner
import com.ralvidor.babyinside.data.model.ArticleEntry
import com.ralvidor.babyinside.data.model.ArticleHtml
import com.ralvidor.babyinside.data.model.ArticleQuestionToPost
import com.ralvidor.babyinside.data.model.ArticleVideo
import com.ralvidor.babyinside.databinding.LayoutArticleBannerBinding
import com.ralvidor.babyinside.databinding.LayoutArticleDataBinding
import com.ralvidor.babyinside.databinding.LayoutArticleVideoBinding
import com.ralvidor.babyinside.databinding.LayoutQuestionToPostBinding
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.presentation.adapters.viewholders.adsarticle.BannerViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.adsarticle.DataViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.adsarticle.QuestionToPostViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.adsarticle.VideoViewHolder

/**
 * An article split into its parts (text, video, banner, question to the community), as
 * ArticleDescriptionConvertor makes them. The article counts as read once the scroll view around
 * the list has been scrolled through 80%.
 */
class AdapterADSArticle(
    private val onLoadAdsListener: Runnable,
    private val onReadListener: Runnable,
    private val showMoreBtnVisibility: Boolean,
    private val disableAdsPurchased: Boolean,
    private val adViewCreatorProvider: AdViewCreatorProvider
) : ListAdapter<ArticleEntry, RecyclerView.ViewHolder>(weekInfoDiffUtilCallback()) {

    /**
     * This flag is set on the first read report and cleared by every submitList. It keeps
     * onReadListener from firing twice for one list.
     */
    private var isReadTracked = false

    val articleReadScrollListener = ArticleReadScrollListener()

    /**
     * Both submitList overloads reset the flag, whichever one the caller uses.
     */
    override fun submitList(list: List<ArticleEntry>?) {
        isReadTracked = false
        super.submitList(list)
    }

    override fun submitList(list: List<ArticleEntry>?, commitCallback: Runnable?) {
        isReadTracked = false
        super.submitList(list, commitCallback)
    }

    /**
     * An unknown entry class throws here. Every ArticleEntry subclass put in the list needs a case
     * here and a matching holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (val entry = getItem(position)) {
        is ArticleHtml -> DATA_VIEW_TYPE
        is ArticleVideo -> VIDEO_VIEW_TYPE
        is ArticleBanner -> BANNER_VIEW_TYPE
        is ArticleQuestionToPost -> QUESTION_TO_POST_VIEW_TYPE
        else -> throw IllegalArgumentException("Invalid entry[${entry.javaClass.simpleName}]")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            DATA_VIEW_TYPE -> DataViewHolder(LayoutArticleDataBinding.inflate(inflater, parent, false))
            // The trailing lambda handed to the video holder is empty.
            VIDEO_VIEW_TYPE -> VideoViewHolder(LayoutArticleVideoBinding.inflate(inflater, parent, false)) {}
            // The banner holder gets the ad provider, the load callback and whether ads were
            // disabled by purchase. The final true is passed as it stands.
            BANNER_VIEW_TYPE -> BannerViewHolder(
                LayoutArticleBannerBinding.inflate(inflater, parent, false),
                adViewCreatorProvider,
                onLoadAdsListener,
                disableAdsPurchased,
                true
            )
            // Both callbacks of the question holder are empty lambdas.
            QUESTION_TO_POST_VIEW_TYPE -> QuestionToPostViewHolder(
                LayoutQuestionToPostBinding.inflate(inflater, parent, false), {}, {}
            )
            else -> throw IllegalArgumentException("Invalid viewType[$viewType]")
        }
    }

    /**
     * The casts hold because getItemViewType chose the holder from the same entry class. Holders
     * not listed, such as the question holder, are not bound here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DataViewHolder -> holder.bind(getItem(position) as ArticleHtml)
            is VideoViewHolder -> holder.bind(getItem(position) as ArticleVideo)
            is BannerViewHolder -> holder.bind()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only banner holders get recycle() called when their row is recycled.
        if (holder is BannerViewHolder) holder.recycle()
    }

    /**
     * This is an inner class because it reads and sets the adapter's isReadTracked and calls its
     * onReadListener.
     */
    inner class ArticleReadScrollListener {
        /**
         * Reports the read once per article, when the scroll view has been scrolled through 80% of
         * the part of its content that does not fit on the screen.
         */
        fun onScrolled(scrollView: NestedScrollView) {
            if (isReadTracked) return
            // A NestedScrollView's content is its first child. With no child there is nothing to
            // measure, so nothing is reported.
            val content = scrollView.getChildAt(0) ?: return
            // range is how far the view can scroll. For example, 3000 px of content in a 1000 px
            // view gives 2000, so a scrollY of 1600 reaches 80% and reports the read.
            val range = content.measuredHeight - scrollView.measuredHeight
            // Content that fits on the screen gives 0 or less. No read is reported then, and the
            // division below is never reached.
            if (range <= 0) return
            if (100f * scrollView.scrollY / range >= READ_PERCENT) {
                isReadTracked = true
                onReadListener.run()
            }
        }
    }

    private companion object {
        const val DATA_VIEW_TYPE = 0
        const val VIDEO_VIEW_TYPE = 1
        const val BANNER_VIEW_TYPE = 2
        const val QUESTION_TO_POST_VIEW_TYPE = 3
        /**
         * The threshold is compared against scrollY as a percentage of the scroll range.
         */
        const val READ_PERCENT = 80f
    }
}
