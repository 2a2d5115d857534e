/*
 * Binds a calendar feed article row. On each bind it cancels any earlier image request, loads the
 * article's day image from the app assets as a bitmap through Glide, and sizes the preview to that
 * bitmap's height. It then fills the description, day and date texts. A tap anywhere on the row
 * looks the item up again by its current adapter position and passes it to the article click
 * listener.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.calendar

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
import com.ralvidor.babyinside.ui.adapters.AdapterCalendarFeeds
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase
import java.util.Locale

class ArticleViewHolder(viewGroup: ViewGroup,
                        layoutId: Int,
                        private val articleClickListener: AdapterCalendarFeeds.ArticleClickListener,
                        private val itemGetter: AdapterCalendarFeeds.ItemGetter)
    : ViewHolderBase(viewGroup, layoutId), View.OnClickListener {

    companion object {
        /**
         * Asset path filled with the article's day number, so day 12 gives
         * ".../every_day_article_images/12.jpg".
         */
        private const val IMAGE_PATTERN = "file:///android_asset/every_day_article_images/%d.jpg"
    }

    private val clImageContainer: ConstraintLayout = itemView.findViewById(R.id.clImageContainer)
    private val ivArticlePreview: ImageView = itemView.findViewById(R.id.ivArticlePreview)
    private val tvArticleData: TextView = itemView.findViewById(R.id.tvArticleData)
    private val tvDate: TextView = itemView.findViewById(R.id.tv_date)
    private val tvDay: TextView = itemView.findViewById(R.id.tvDay)
    /**
     * Kept so that the next bind can cancel this holder's pending load before the view is reused.
     */
    private var imageTarget: CustomTarget<Bitmap>? = null


    init {
        itemView.setOnClickListener(this)
    }

    override fun setData(position: Int) {
        val feedArticle = itemGetter.getItem(position) as CalendarFeedArticle
        // Clearing the old target first stops a load started for a previous item from arriving
        // after recycling and showing the wrong day's image.
        imageTarget?.let { Glide.with(ivArticlePreview.context).clear(it) }
        imageTarget = Glide.with(ivArticlePreview.context)
            .asBitmap()
            .load(String.format(Locale.US, IMAGE_PATTERN, feedArticle.day))
            .into(object: CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    ivArticlePreview.setImageBitmap(resource)
                    applyImageSize(resource)
                }

                // Glide calls this when it releases the bitmap, and setting the placeholder stops
                // the view from drawing a bitmap Glide may reuse.
                override fun onLoadCleared(placeholder: Drawable?) {
                    ivArticlePreview.setImageDrawable(placeholder)
                }
            })

        tvArticleData.text = feedArticle.formattedDescription
        tvDay.text = feedArticle.formattedDay
        tvDate.text = feedArticle.date
    }

    override fun onClick(v: View) {
        if (v.id == itemView.id) {
            // The position is read at click time rather than captured at bind time, and it is
            // NO_POSITION while the item is being removed or a layout is pending.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val feedArticle = itemGetter.getItem(position) as CalendarFeedArticle
            articleClickListener.onArticleClick(feedArticle, position)
        }
    }

    private fun applyImageSize(bitmap: Bitmap) {
        val layoutParams = ivArticlePreview.layoutParams as ConstraintLayout.LayoutParams
        // The height follows the width by the ratio 620 to the bitmap height, so a 310 pixel tall
        // bitmap makes the view half as tall as it is wide.
        layoutParams.dimensionRatio = "H,${620}:${bitmap.height}"
        ivArticlePreview.layoutParams = layoutParams
    }
}
