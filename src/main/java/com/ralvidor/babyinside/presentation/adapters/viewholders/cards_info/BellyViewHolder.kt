/*
 * Shows a belly image card for one period. bind stores the PeriodInfo, sets the week to periodId
 * minus one, writes the week label and loads that week's PNG from the belly_images assets with
 * Glide. The full-image button rebuilds the same asset path from the stored period and passes it
 * to openFullImage, so it does nothing until a non-null period has been bound.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.cards_info

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.PeriodInfo

class BellyViewHolder(itemView: View, private val openFullImage: (String) -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Last bound period; the full-image click handler reads it.
     */
    private var periodInfo: PeriodInfo? = null
    private val tvWeek: AppCompatTextView = itemView.findViewById(R.id.tv_week)
    private val ivImage: AppCompatImageView = itemView.findViewById(R.id.iv_image)

    init {
        itemView.findViewById<View>(R.id.iv_open_full).setOnClickListener {
            val week = periodInfo?.periodId?.dec() ?: return@setOnClickListener
            openFullImage("$IMAGES_ASSETS_FOLDER_NAME$week.png")
        }
    }

    fun bind(periodInfo: PeriodInfo?) {
        // A null period leaves both the shown content and the stored period unchanged.
        if (periodInfo == null) return
        this.periodInfo = periodInfo
        val week = periodInfo.periodId.dec()
        tvWeek.text = itemView.context.getString(R.string.belly_week, week)
        val uri = "$IMAGES_ASSETS_FOLDER_NAME$week.png"
        Glide.with(itemView.context)
            .asBitmap()
            .load(uri)
            .into(ivImage)
    }

    companion object {
        private const val IMAGES_ASSETS_FOLDER_NAME = "file:///android_asset/belly_images/"
    }
}
