/*
 * Plugs two view holders and an asset URL into AdapterBaseSections: a header holder that shows one
 * image loaded with Glide, and item holders that show a section's title and description. Neither
 * holder stores data. Each one asks the getter it was built with for the current image or section
 * whenever it is bound.
 */
package com.ralvidor.babyinside.ui.adapters

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.PeriodInfoSection
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase

class AdapterSectionsProportions : AdapterBaseSections() {
    override fun getHeaderViewHolder(
        parent: ViewGroup,
        getter: ImageGetter
    ): ViewHolderBase {
        return ViewHolderHeader(parent, getter)
    }

    override fun getViewHolderItem(
        parent: ViewGroup,
        getter: SectionGetter
    ): ViewHolderBase {
        return ViewHolderItem(parent, getter)
    }

    override fun getHeaderImageFolderPath(): String {
        return IMAGES_ASSETS_FOLDER_NAME
    }

    private class ViewHolderItem(
        parent: ViewGroup,
        private val sectionGetter: SectionGetter
    ) : ViewHolderBase(parent, R.layout.view_list_calendar_today) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvDescription: TextView = itemView.findViewById(R.id.tvDescription)

        override fun setData(position: Int) {
            // When the getter has no section for this position, the method returns before touching
            // the views, so the row keeps whatever text it showed before.
            val section = sectionGetter.getSection(position) ?: return
            val title = section.title
            val description = section.description
            // TextUtils.isEmpty treats null and "" alike, so a missing title clears the view
            // instead of leaving a recycled row's old text.
            tvTitle.text = if (TextUtils.isEmpty(title)) "" else title
            tvDescription.text = if (TextUtils.isEmpty(description)) "" else description
        }
    }

    private class ViewHolderHeader(
        parent: ViewGroup,
        private val imageGetter: ImageGetter
    ) : ViewHolderBase(
        parent, R.layout.view_list_calendar_today_header
    ) {
        private val ivHeader: ImageView = itemView.findViewById(R.id.iv_header)

        init {
            // The header layout's play-video view is hidden once, when the holder is created,
            // because this header only shows a still image.
            itemView.findViewById<View>(R.id.iv_play_video).visibility = View.GONE
        }

        override fun setData(position: Int) {
            val image = imageGetter.image
            // Clearing the drawable stops a recycled header from showing the last picture it
            // loaded.
            if (TextUtils.isEmpty(image)) {
                ivHeader.setImageDrawable(null)
                return
            }
            // The image is requested as a bitmap so that the bitmap cross-fade transition matches
            // the resource type.
            Glide.with(itemView.context).asBitmap().load(image)
                .transition(BitmapTransitionOptions.withCrossFade()).into(ivHeader)
        }
    }

    companion object {
        private const val IMAGES_ASSETS_FOLDER_NAME =
            "file:///android_asset/baby_like_images/"
    }
}
