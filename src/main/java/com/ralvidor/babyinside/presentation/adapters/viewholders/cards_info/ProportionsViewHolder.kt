/*
 * Fills one period card from a PeriodInfo with a description, a header image, and height, weight
 * and HBR values, each read from a fixed section index. Views are looked up once at construction.
 * The bottom title views are looked up lazily on the first bind, and bind strips their colons.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.cards_info

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.PeriodInfo

class ProportionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val tvBabyLikeTitle: AppCompatTextView = itemView.findViewById(R.id.tv_baby_like_title)
    private val tvBabyLikeDescription: AppCompatTextView = itemView.findViewById(R.id.tv_baby_like_description)
    private val ivHeader: AppCompatImageView = itemView.findViewById(R.id.iv_header)
    private val tvBabyHeight: AppCompatTextView = itemView.findViewById(R.id.tv_size)
    private val tvBabyWeigth: AppCompatTextView = itemView.findViewById(R.id.tv_weight)
    private val tvBabyHBR: AppCompatTextView = itemView.findViewById(R.id.tv_hbr)
    private val bottomTitles by lazy {
        listOf<AppCompatTextView>(
            itemView.findViewById(R.id.tv_hbr_title),
            itemView.findViewById(R.id.tv_weight_title),
            itemView.findViewById(R.id.tv_size_title)
        )
    }

    fun bind(periodInfo: PeriodInfo?) {
        // A null period leaves every view as it was, including text and images from any earlier
        // bind.
        if (periodInfo == null) return
        with(tvBabyLikeDescription) {
            text = periodInfo.getSection(0).description
        }
        with(ivHeader) {
            // Image files are numbered from 2 upwards
            val imageNumber = (periodInfo.periodId - 1).coerceAtLeast(2).toString()
            val imageUrl = IMAGES_ASSETS_FOLDER_NAME + "$imageNumber.webp"
            // Glide loads the asset URL into the header using the item view's context.
            Glide.with(itemView.context)
                .load(imageUrl)
                .into(ivHeader)
        }
        with(tvBabyHeight) {
            text = periodInfo.getSection(BABY_HEIGHT_SECTION_INDEX).description
        }
        with(tvBabyWeigth) {
            text = periodInfo.getSection(BABY_WEIGHT_SECTION_INDEX).description
        }
        with(tvBabyHBR) {
            text = periodInfo.getSection(BABY_HBR_SECTION_INDEX).description
        }
        // This runs on every bind, but after the first pass no title ends with a colon, so later
        // passes change nothing.
        bottomTitles.forEach { removeBottomTitles(it) }
    }

    private fun removeBottomTitles(it: AppCompatTextView) {
        val titleText = it.text.toString()
        if (titleText.endsWith(":")) {
            // Every colon in the text is removed, not only the trailing one.
            it.text = titleText.replace(":", "")
        }
    }

    companion object {
        /**
         * The image file name is appended straight after this prefix, so the trailing slash is
         * required.
         */
        const val IMAGES_ASSETS_FOLDER_NAME = "file:///android_asset/baby_like_images/"
        private const val BABY_HEIGHT_SECTION_INDEX = 1
        private const val BABY_WEIGHT_SECTION_INDEX = 2
        private const val BABY_HBR_SECTION_INDEX = 3
    }

}
