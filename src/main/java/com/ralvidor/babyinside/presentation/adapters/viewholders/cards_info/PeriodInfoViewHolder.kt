/*
 * Shows one period card with a header image, a nested list of info sections, a play icon and two
 * click areas. The constructor sets up the inner RecyclerView with a spacing decoration, a
 * vertical NoScrollLinearLayoutManager and a SectionsAdapter. It also wires the video container to
 * headerClickListener and clickHandlerView to openTrimesterCalendar. bind skips the work when an
 * equal period is bound again, and onDetached forgets the period so the next bind redraws in full.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.cards_info

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.CardInfoType
import com.ralvidor.babyinside.data.model.PeriodInfo
import com.ralvidor.babyinside.data.model.PeriodInfoSection
import com.ralvidor.babyinside.databinding.ViewCalendarCardListBinding
import com.ralvidor.babyinside.presentation.adapters.SectionsAdapter
import com.ralvidor.babyinside.presentation.view.NoScrollLinearLayoutManager

class PeriodInfoViewHolder(
    private val binding: ViewCalendarCardListBinding,
    type: CardInfoType,
    headerClickListener: View.OnClickListener,
    private val openFullImageListener: (String) -> Unit,
    private val isLastPeriod: () -> Boolean,
    private val openTrimesterCalendar: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on first access, which happens in init when it is assigned as the inner list's
     * adapter.
     */
    private val adapterSections: ListAdapter<PeriodInfoSection, *> by lazy { SectionsAdapter() }
    /**
     * Last bound period, compared with equals in bind to skip redundant rebinds.
     */
    private var _periodInfo: PeriodInfo? = null

    init {
        binding.rvInfo.also { rvInfo ->
            rvInfo.addItemDecoration(object : RecyclerView.ItemDecoration() {

                private val topMargin =
                    rvInfo.resources.getDimensionPixelSize(R.dimen.common_middle_pre_space)

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every section gets topMargin above it, and the last section also gets a
                    // third more below it; for example, a topMargin of 12 px gives a bottom offset
                    // of 12 + 4 = 16 px, using integer division.
                    val position = parent.getChildViewHolder(view).bindingAdapterPosition
                    // Null when the list has no adapter. An empty list gives -1, which no position
                    // matches.
                    val lastItemIndex = parent.adapter?.itemCount?.dec()
                    outRect.top = topMargin
                    if (lastItemIndex != null && position == lastItemIndex) {
                        outRect.bottom = topMargin + topMargin / 3
                    }
                }
            })

            rvInfo.layoutManager =
                NoScrollLinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            rvInfo.adapter = adapterSections
            // Tells RecyclerView that changes to the adapter's content do not change the list's
            // own size.
            rvInfo.setHasFixedSize(true)
        }

        binding.clickHandlerView.setOnClickListener {
            openTrimesterCalendar()
        }
        binding.cvVideoContainer.setOnClickListener(headerClickListener)
    }

    fun bind(periodInfo: PeriodInfo?) {
        val vb = binding
        // Binding null before any period also returns here, because null == null.
        if (_periodInfo == periodInfo) return
        _periodInfo = periodInfo
        // A null period or null sections keeps the previously submitted list in the adapter.
        periodInfo?.sections?.also { adapterSections.submitList(it) }

        // isLastPeriod is checked only at bind time, so later changes show up only on the next
        // effective bind.
        vb.ivPlayVideo.isVisible = !isLastPeriod()

        val imageName = periodInfo?.image
        if (imageName == null) {
            vb.ivHeader.setImageDrawable(null)
        } else {
            val fullImageUrl = "$IMAGES_ASSETS_FOLDER_NAME$imageName"
            // The image is center-cropped first and its corners are then rounded by
            // IMAGE_CORNER_RADIUS pixels, so the rounding applies to the cropped bounds. The
            // bitmap cross-fades in.
            Glide.with(itemView.context)
                .asBitmap()
                .load(fullImageUrl)
                .transform(CenterCrop(), RoundedCorners(IMAGE_CORNER_RADIUS))
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(vb.ivHeader)

            // Replaced on each bind that has an image, so the full-image view opens the current
            // period's URL.
            vb.ivOpenFull.setOnClickListener {
                openFullImageListener(fullImageUrl)
            }
        }
    }

    /**
     * Clears the remembered period so that rebinding the same period after reattachment is not
     * skipped by the equality check.
     */
    fun onDetached() {
        _periodInfo = null
    }

    companion object {
        @Deprecated("move into images management class")
        const val IMAGE_CORNER_RADIUS = 12

        @Deprecated("move into images management class")
        const val IMAGES_ASSETS_FOLDER_NAME = "file:///android_asset/period_images/"
    }
}
