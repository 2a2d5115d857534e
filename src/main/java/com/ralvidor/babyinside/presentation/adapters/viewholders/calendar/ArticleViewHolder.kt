/*
 * Binds a calendar feed article row. setData reads the item at a position, starts a Glide bitmap
 * load of a bundled image chosen by the article's day, and fills the text views. When the bitmap
 * arrives, the preview's constraint ratio is set from its height. Row taps resolve the current
 * adapter position and pass the article to the click listener.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.calendar

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedArticle
import com.ralvidor.babyinside.presentation.adapters.AdapterCalendarFeeds
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase
import java.util.Locale

class ArticleViewHolder(
    viewGroup: ViewGroup,
    layoutId: Int,
    private val articleClickListener: AdapterCalendarFeeds.ArticleClickListener,
    private val itemGetter: AdapterCalendarFeeds.ItemGetter
) : ViewHolderBase(viewGroup, layoutId), View.OnClickListener {

    companion object {
        /**
         * Filled with the article's day, so day 12 gives .../every_day_article_images/12.jpg.
         */
        private const val IMAGE_PATTERN = "file:///android_asset/every_day_article_images/%d.jpg"
    }

    private val clImageContainer: ConstraintLayout = itemView.findViewById(R.id.clImageContainer)
    private val ivArticlePreview: ImageView = itemView.findViewById(R.id.ivArticlePreview)
    private val tvArticleData: TextView = itemView.findViewById(R.id.tvArticleData)
    private val tvArticleTitle: TextView = itemView.findViewById(R.id.tvArticleTitle)
    private val tvDate: TextView = itemView.findViewById(R.id.tv_date)
    private val tvDay: TextView = itemView.findViewById(R.id.tvDay)
    /**
     * Target of the latest image request, kept so the next bind can cancel it.
     */
    private var previewTarget: CustomTarget<Bitmap>? = null

    init {
        itemView.setOnClickListener(this)
    }

    override fun setData(position: Int) {
        val article = itemGetter.getItem(position) as CalendarFeedArticle

        // Cancels the earlier request on this recycled view, so a slower load for a previous
        // article cannot land on the new row.
        Glide.with(ivArticlePreview.context).clear(previewTarget)
        previewTarget = Glide.with(ivArticlePreview.context)
            .asBitmap()
            .load(String.format(Locale.US, IMAGE_PATTERN, article.day))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    ivArticlePreview.setImageBitmap(resource)
                    applyImageSize(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    ivArticlePreview.setImageDrawable(placeholder)
                }
            })
        tvArticleTitle.text = article.title
        tvArticleData.text = article.getFormattedDescription()
        tvDay.text = article.getFormattedDay()
        tvDate.text = article.getDate()
    }

    override fun onClick(view: View) {
        if (view.id == itemView.id) {
            val position = adapterPosition

            // NO_POSITION means the row is being removed or not yet laid out, so there is no item
            // to report.
            if (position == RecyclerView.NO_POSITION) return
            val article = itemGetter.getItem(position) as CalendarFeedArticle

            articleClickListener.onArticleClick(article, position)
        }
    }

    private fun applyImageSize(resource: Bitmap) {
        val params = ivArticlePreview.layoutParams as ConstraintLayout.LayoutParams
        // H means the height is derived from the width, using a ratio of 620 to the bitmap height;
        // a 310 px tall bitmap gives a height of half the width.
        params.dimensionRatio = "H,620:${resource.height}"
        ivArticlePreview.layoutParams = params
    }
}
