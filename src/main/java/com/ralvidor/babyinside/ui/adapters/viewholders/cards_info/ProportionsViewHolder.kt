/*
 * Binds the proportions card for one period: a title and description, a header image, and the
 * baby's height, weight and heart-rate values. Each value comes from a PeriodInfo section at a
 * fixed index. Section 0 holds the header text and sections 1–3 hold the three measurements, while
 * image names the asset file. After filling the values, bind strips colons from the caption
 * labels.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.cards_info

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

    /**
     * The list is built on the first bind, and its order does not matter because each label is
     * treated the same way.
     */
    private val bottomTitles: List<AppCompatTextView> by lazy {
        listOf(itemView.findViewById(R.id.tv_hbr_title),
                itemView.findViewById(R.id.tv_weight_title),
                itemView.findViewById(R.id.tv_size_title))
    }

    fun bind(periodInfo: PeriodInfo?) {
        if (periodInfo == null) return

        val headerContent = periodInfo.getSection(0).description
        // "\\n" is a backslash followed by n, so the split is on that literal two-character
        // sequence in the stored text, not on line breaks. Text A\nB, with a real backslash, gives
        // ["A", "B"].
        val splitedContent = headerContent.split("\\n")

        if (splitedContent.isEmpty()) return

        // Part 0 becomes the title and part 1 the description, so the header text must contain the
        // separator at least once.
        tvBabyLikeTitle.text = splitedContent[0]
        tvBabyLikeDescription.text = splitedContent[1]

        val imageUri = IMAGES_ASSETS_FOLDER_NAME + periodInfo.image
        Glide.with(itemView.context)
                .asBitmap()
                .load(imageUri)
                .into(ivHeader)

        tvBabyHeight.text = periodInfo.getSection(BABY_HEIGHT_SECTION_INDEX).description
        tvBabyWeigth.text = periodInfo.getSection(BABY_WEIGHT_SECTION_INDEX).description
        tvBabyHBR.text = periodInfo.getSection(BABY_HBR_SECTION_INDEX).description

        bottomTitles.forEach {
            removeBottomTitles(it)
        }
    }

    /**
     * Only a label ending in ":" is changed, and then every colon in it is removed, so "Weight:"
     * becomes "Weight". Running it again on a stripped label leaves the label as it is.
     */
    private fun removeBottomTitles(textView: AppCompatTextView) {
        val text = textView.text.toString()
        if (text.endsWith(":")) {
            textView.text = text.replace(":", "")
        }
    }

    companion object {
        private const val BABY_HEIGHT_SECTION_INDEX: Int = 1
        private const val BABY_WEIGHT_SECTION_INDEX: Int = 2
        private const val BABY_HBR_SECTION_INDEX: Int = 3
        private const val IMAGES_ASSETS_FOLDER_NAME = "file:///android_asset/baby_like_images/"
    }
}
