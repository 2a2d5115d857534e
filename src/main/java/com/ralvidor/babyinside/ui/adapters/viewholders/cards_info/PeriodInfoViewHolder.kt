/*
 * Hosts a nested vertical list of sections for one period inside a card. The constructor sets up
 * the inner RecyclerView with a divider decoration, a NoScrollLinearLayoutManager and the section
 * adapter. bind then gives the PeriodInfo to that adapter, which does the rendering.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.cards_info

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.CardInfoType
import com.ralvidor.babyinside.data.model.PeriodInfo
import com.ralvidor.babyinside.ui.adapters.AdapterBaseSections
import com.ralvidor.babyinside.ui.adapters.AdapterSectionsMetrics
import com.ralvidor.babyinside.ui.adapters.AdapterSectionsProportions
import com.ralvidor.babyinside.ui.view.DividerItemDecorator
import com.ralvidor.babyinside.ui.view.NoScrollLinearLayoutManager

class PeriodInfoViewHolder(
        itemView: View,
        type: CardInfoType,
        headerClickListener: View.OnClickListener,
        openFullImageListener: (String) -> Unit,
        isLastPeriod: () -> Boolean
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The adapter is created on first access, which is the adapter assignment in init. Metrics
     * cards get AdapterSectionsMetrics with the header-click, full-image and isLastPeriod
     * callbacks. Every other type gets AdapterSectionsProportions, which receives none of them.
     */
    private val adapterSections: AdapterBaseSections by lazy {
        if (type == CardInfoType.Metrics) {
            AdapterSectionsMetrics(headerClickListener, openFullImageListener, isLastPeriod)
        } else {
            AdapterSectionsProportions()
        }
    }

    init {
        val rvList = itemView.findViewById<RecyclerView>(R.id.rvList)
        // The decorator is set to skip the first divider and hide the last one, using the colour
        // from colorPrimaryLight.
        val dividerDecorator = DividerItemDecorator.Builder(itemView.context)
                .setShowLastDivider(false)
                .setSkipFirstNDividers(1)
                .colorFromResources(R.color.colorPrimaryLight)
                .build()
        rvList.addItemDecoration(dividerDecorator)
        rvList.layoutManager = NoScrollLinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        rvList.adapter = adapterSections
    }

    fun bind(periodInfo: PeriodInfo?) {
        // Null is passed through unchanged, and the adapter decides what it shows for it.
        adapterSections.setPeriodInfo(periodInfo)
    }
}
