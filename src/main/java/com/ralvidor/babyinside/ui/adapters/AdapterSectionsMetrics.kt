/*
 * Supplies the metrics-specific pieces for AdapterBaseSections: a header holder, a section-row
 * holder and the asset folder path for header images. Both holders get their data through getter
 * objects handed over by the base class. The header forwards its clicks to the listeners passed
 * into this adapter's constructor.
 */
package com.ralvidor.babyinside.ui.adapters

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.PeriodInfoSection
import com.ralvidor.babyinside.data.model.PeriodInfoSectionProgress
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase

class AdapterSectionsMetrics(
        private val headerClickListener: View.OnClickListener,
        private val openFullImageListener: (String) -> Unit,
        private val isLastPeriod: () -> Boolean
) : AdapterBaseSections() {
    companion object {
        /**
         * Asset URI prefix returned by getHeaderImageFolderPath.
         */
        private const val IMAGES_ASSETS_FOLDER_NAME = "file:///android_asset/period_images/"
    }

    /**
     * The full-image listener reads imageGetter.image at click time, so it passes whatever image
     * the getter holds at that moment.
     */
    override fun getHeaderViewHolder(viewGroup: ViewGroup, imageGetter: ImageGetter): ViewHolderBase
            = ViewHolderHeader(viewGroup, imageGetter, headerClickListener, View.OnClickListener { openFullImageListener(imageGetter.image) }, isLastPeriod)

    override fun getViewHolderItem(viewGroup: ViewGroup, sectionGetter: SectionGetter): ViewHolderBase
            = ViewHolderItem(viewGroup, sectionGetter)

    override fun getHeaderImageFolderPath(): String
            = IMAGES_ASSETS_FOLDER_NAME

    private class ViewHolderHeader(
            parent: ViewGroup,
            private val imageGetter: AdapterBaseSections.ImageGetter,
            openVideoListener: View.OnClickListener,
            openFullImageListener: View.OnClickListener,
            private val isLastPeriod: () -> Boolean
    ) : ViewHolderBase(parent, R.layout.view_list_calendar_today_header) {
        private val ivHeader: ImageView  = itemView.findViewById(R.id.iv_header)
        private val ivVideoIcon: ImageView = itemView.findViewById(R.id.iv_play_video)

        /**
         * The whole row triggers the video listener, while the iv_open_full view gets its own
         * listener for the full image.
         */
        init {
            itemView.setOnClickListener(openVideoListener)
            itemView.findViewById<View>(R.id.iv_open_full).setOnClickListener(openFullImageListener)
        }

        override fun setData(position: Int) {
            // The play icon is hidden for the last period and shown otherwise, and this is
            // re-evaluated on every bind.
            ivVideoIcon.visibility = if (isLastPeriod()) View.GONE else View.VISIBLE
            val image = imageGetter.image
            // Clearing the drawable when the image is null or empty stops a recycled holder from
            // still showing the previous image.
            if (TextUtils.isEmpty(image)) {
                ivHeader.setImageDrawable(null)
            } else {
                Glide.with(itemView.context).asBitmap().load(image).into(ivHeader)
            }
        }
    }


    private class ViewHolderItem(
            parent: ViewGroup,
            private val sectionGetter: AdapterBaseSections.SectionGetter
    ) : ViewHolderBase(parent, R.layout.view_list_calendar_today) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvDescription: TextView = itemView.findViewById(R.id.tvDescription)
        private val pbPeriodInfo: ProgressBar = itemView.findViewById(R.id.pbPeriodsProgress)

        override fun setData(position: Int) {
            // When there is no section at this position, the method returns without touching the
            // views.
            val section = sectionGetter.getSection(position)
                    ?: return
            // Only progress sections show the bar; for example, maxProgress 40 with progress 12
            // fills it to 30%. Other sections hide the bar and reset max and progress to 0, so a
            // recycled row shows no old values.
            if (section is PeriodInfoSectionProgress) {
                pbPeriodInfo.visibility = View.VISIBLE
                pbPeriodInfo.max = section.maxProgress
                pbPeriodInfo.progress = section.progress
            } else {
                pbPeriodInfo.visibility = View.GONE
                pbPeriodInfo.max = 0
                pbPeriodInfo.progress = 0
            }
            tvTitle.text = section.getTitle()
            tvDescription.text = section.getDescription()
        }
    }
}
