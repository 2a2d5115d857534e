/*
 * Defines the section-list adapter that shows period details: a header image plus a list of
 * sections. It overrides three hooks of AdapterBaseSections: the asset folder for header images,
 * and factories for the header and item view holders. The header holder loads `imageGetter.image`
 * with Glide and hides its play icon when `isLastPeriod` returns true. It also routes row taps to
 * `headerClickListener` and full-image taps to `openFullImageListener`. Item holders look up their
 * section by position and show a progress bar only for `PeriodInfoSectionProgress` sections.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.PeriodInfoSectionProgress
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class AdapterSectionsMetrics(
    private val headerClickListener: View.OnClickListener,
    private val openFullImageListener: (image: String) -> Unit,
    private val isLastPeriod: () -> Boolean
) : AdapterBaseSections() {

    /**
     * Returns the asset-URI prefix for this adapter's header images, a folder separate from the
     * proportions adapter's `baby_like_images`.
     */
    override fun getHeaderImageFolderPath(): String {
        return IMAGES_ASSETS_FOLDER_NAME
    }

    override fun getHeaderViewHolder(
        viewGroup: ViewGroup,
        imageGetter: ImageGetter
    ): ViewHolderBase {
        return ViewHolderHeader(
            viewGroup,
            imageGetter,
            headerClickListener,
            View.OnClickListener {
                openFullImageListener(imageGetter.image)
            },
            isLastPeriod
        )
    }

    override fun getViewHolderItem(
        viewGroup: ViewGroup,
        sectionGetter: SectionGetter
    ): ViewHolderBase {
        return ViewHolderItem(viewGroup, sectionGetter)
    }

    private class ViewHolderItem(
        parent: ViewGroup,
        private val sectionGetter: SectionGetter
    ) : ViewHolderBase(
        parent,
        R.layout.view_list_calendar_today
    ) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvDescription: TextView = itemView.findViewById(R.id.tvDescription)
        private val pbPeriodInfo: ProgressBar = itemView.findViewById(R.id.pbPeriodsProgress)

        override fun setData(position: Int) {
            // A null section makes setData return before touching any view, so the row keeps
            // whatever it showed last.
            val section = sectionGetter.getSection(position) ?: return
            if (section is PeriodInfoSectionProgress) {
                pbPeriodInfo.visibility = View.VISIBLE
                pbPeriodInfo.max = section.maxProgress
                pbPeriodInfo.progress = section.progress
            } else {
                pbPeriodInfo.visibility = View.GONE
                pbPeriodInfo.max = 0
                pbPeriodInfo.progress = 0
            }
            tvTitle.text = section.title
            tvDescription.text = section.description
        }
    }

    private class ViewHolderHeader(
        parent: ViewGroup,
        private val imageGetter: ImageGetter,
        openVideoListener: View.OnClickListener,
        openFullImageListener: View.OnClickListener,
        private val isLastPeriod: () -> Boolean
    ) : ViewHolderBase(
        parent,
        R.layout.view_list_calendar_today_header
    ) {
        private val ivHeader: ImageView = itemView.findViewById(R.id.iv_header)
        private val ivVideoIcon: ImageView = itemView.findViewById(R.id.iv_play_video)

        init {
            itemView.setOnClickListener(openVideoListener)
            itemView.findViewById<View>(R.id.iv_open_full)
                .setOnClickListener(openFullImageListener)
        }

        override fun setData(position: Int) {
            // `isLastPeriod` is called on every bind, so the icon follows the current state; when
            // it returns true the icon is GONE, but the row click listener set in init stays
            // attached.
            ivVideoIcon.visibility = if (isLastPeriod()) View.GONE else View.VISIBLE
            val image = imageGetter.image
            // A null or empty image clears the drawable, so a recycled header never keeps a
            // previous picture.
            if (TextUtils.isEmpty(image)) {
                ivHeader.setImageDrawable(null)
            } else {
                Glide.with(itemView.context)
                    .asBitmap()
                    .load(image)
                    .into(ivHeader)
            }
        }
    }

    companion object {
        private const val IMAGES_ASSETS_FOLDER_NAME = "file:///android_asset/period_images/"
    }
}
