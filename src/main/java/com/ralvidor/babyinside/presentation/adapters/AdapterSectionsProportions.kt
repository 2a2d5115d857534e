/*
 * Defines the section-list adapter for the proportions screen, built on the same
 * AdapterBaseSections hooks as the metrics adapter. Its header shows only an image: the play icon
 * is hidden and no click listeners are set. The image is loaded from `imageGetter.image` with a
 * cross-fade. Item holders fetch their section by position and show its title and description,
 * with no progress bar.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class AdapterSectionsProportions: AdapterBaseSections() {

    override fun getHeaderViewHolder(viewGroup: ViewGroup, imageGetter: ImageGetter): ViewHolderBase {
        return ViewHolderHeader(viewGroup, imageGetter)
    }

    override fun getViewHolderItem(viewGroup: ViewGroup, sectionGetter: SectionGetter): ViewHolderBase {
        return ViewHolderItem(viewGroup, sectionGetter)
    }

    /**
     * Supplies this adapter's own asset folder prefix for header images.
     */
    override fun getHeaderImageFolderPath(): String {
        return IMAGES_ASSETS_FOLDER_NAME
    }

    private class ViewHolderItem(
        parent: ViewGroup,
        private val sectionGetter: SectionGetter
    ) : ViewHolderBase(
        parent,
        R.layout.view_list_calendar_today) {

        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvDescription: TextView = itemView.findViewById(R.id.tvDescription)

        override fun setData(position: Int) {
            // A null section skips binding entirely, leaving the row's previous text in place.
            val section = sectionGetter.getSection(position) ?: return
            val title = section.title
            val description = section.description
            // `TextUtils.isEmpty` is true for both null and "", so a missing title or description
            // is shown as an empty string.
            tvTitle.text = if (TextUtils.isEmpty(title)) "" else title
            tvDescription.text = if (TextUtils.isEmpty(description)) "" else description
        }
    }

    private class ViewHolderHeader(
        parent: ViewGroup?,
        private val imageGetter: ImageGetter
    ) : ViewHolderBase(
        parent,
        R.layout.view_list_calendar_today_header) {

        private val ivHeader: ImageView = itemView.findViewById(R.id.iv_header)

        init {
            // The play icon is hidden once at construction, since this header has no video action
            // and setData never makes it visible again.
            itemView.findViewById<View>(R.id.iv_play_video).visibility = View.GONE
        }

        override fun setData(position: Int) {
            val image = imageGetter.image
            // An empty or null image clears the header, so recycled holders don't show a stale
            // picture.
            if (TextUtils.isEmpty(image)) {
                ivHeader.setImageDrawable(null)
            } else {
                Glide.with(itemView.context)
                    .asBitmap()
                    .load(image)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(ivHeader)
            }
        }
    }

    companion object {
        private const val IMAGES_ASSETS_FOLDER_NAME = "file:///android_asset/baby_like_images/"
    }
}
