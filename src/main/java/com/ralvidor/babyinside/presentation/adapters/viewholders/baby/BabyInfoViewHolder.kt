/*
 * Binds a BabyInfo model to a list row: three metric cells, a title built from the birth month and
 * day, and a description. A tap on the content area calls onClick.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.baby

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.baby.BabyInfo
import com.ralvidor.babyinside.databinding.LayoutBabyInfoListItemBinding
import com.ralvidor.babyinside.platform.extensions.getString

class BabyInfoViewHolder(
    private val binding: LayoutBabyInfoListItemBinding,
    private val onClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Order matters: tvHeight shows metrics[0], tvWeight metrics[1] and tvHead metrics[2].
     */
    private val metricViews: List<TextView> = listOf(binding.tvHeight, binding.tvWeight, binding.tvHead)

    init {
        binding.rlContent.setOnClickListener { onClick() }
    }

    fun bind(model: BabyInfo) {
        // metrics needs at least three entries or the lookup throws; entries beyond three are
        // never shown.
        metricViews.forEachIndexed { index, textView ->
            val (title, value) = model.metrics[index]
            // The blank line separates each metric's title from its value.
            textView.text = "$title\n\n$value"
        }

        // The format string receives the month before the day.
        val fullDate = getString(
            R.string.baby_full_birth_day_title,
            model.info.month, model.info.day
        )
        binding.tvTitle.text = "${getString(R.string.my_baby_title)}: $fullDate"
        binding.tvDescription.text = model.info.description
    }
}
