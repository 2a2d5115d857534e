/*
 * Binds a card that shows the belly picture and week label for one pregnancy period. bind stores
 * the PeriodInfo, writes the week text and loads the matching asset image with Glide. The click
 * listeners set in init open the trimesters screen, or pass that same image path to openFullImage
 * using the last bound period.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.cards_info

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.PeriodInfo

class BellyViewHolder(
        itemView: View,
        private val openTrimesters: () -> Unit,
        private val openFullImage: (String) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val tvWeek: AppCompatTextView = itemView.findViewById(R.id.tv_week)
    private val ivImage: AppCompatImageView = itemView.findViewById(R.id.iv_image)
    /**
     * This stays null until the first non-null bind, and until then a full-image tap does nothing.
     */
    private var periodInfo: PeriodInfo? = null

    init {
        itemView.findViewById<View>(R.id.btn_open_calendar).setOnClickListener {
            openTrimesters()
        }

        itemView.findViewById<View>(R.id.iv_open_full).setOnClickListener {
            periodInfo?.let {
                openFullImage(IMAGES_ASSETS_FOLDER_NAME + ((it.periodId.minus(1)) + ".png"))
            }
        }
    }

    fun bind(periodInfo: PeriodInfo?) {
        // A null period keeps the previous text, image and stored value.
        if (periodInfo == null) return
        this.periodInfo = periodInfo

        tvWeek.text = itemView.context.getString(R.string.belly_week, periodInfo.periodId.minus(1))

        // The file index is periodId minus one, so periodId 5 gives week 4 and
        // ".../belly_images/4.png".
        val imageUri = IMAGES_ASSETS_FOLDER_NAME + ((periodInfo.periodId.minus(1)) + ".png")

        Glide.with(itemView.context)
                .asBitmap()
                .load(imageUri)
                .into(ivImage)
    }

    companion object {
        private const val IMAGES_ASSETS_FOLDER_NAME = "file:///android_asset/belly_images/"
    }

}
