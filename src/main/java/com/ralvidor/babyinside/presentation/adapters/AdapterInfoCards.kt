/*
 * A RecyclerView adapter that shows a fixed set of four cards, built from data supplied by the
 * presenter. onStart subscribes to two PeriodInfo streams, one for metrics and one for
 * proportions, and keeps their latest values in two fields. Whenever either value changes, every
 * card is refreshed. onStop drops the subscription. Binding reads those stored values together
 * with direct presenter queries, and click handlers in the holders send their actions back to the
 * presenter or to the onBabyInfoClicked callback.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.CardInfoType
import com.ralvidor.babyinside.data.model.PeriodInfo
import com.ralvidor.babyinside.databinding.ViewCalendarCardListBinding
import com.ralvidor.babyinside.mvp.presenter.IPresenterSections
import com.ralvidor.babyinside.presentation.adapters.viewholders.cards_info.BellyViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.cards_info.CalendarViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.cards_info.PeriodInfoViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.cards_info.ProportionsViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.cards_info.SummaryViewHolder
import com.ralvidor.babyinside.presentation.view.AsyncCardView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

class AdapterInfoCards(
    context: Context,
    private val presenterSections: IPresenterSections,
    private val onBabyInfoClicked: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    private val compositeDisposable = CompositeDisposable()

    /**
     * Last metrics value received from the combined stream; it stays null until both streams have
     * emitted, so holders bound before then get null.
     */
    private var metricsPeriodInfo: PeriodInfo? = null

    /**
     * Last proportions value; both the proportions card and the belly card read it.
     */
    private var proportionPeriodInfo: PeriodInfo? = null

    /**
     * Call paired with onStop; each call adds one more subscription to the shared container.
     */
    fun onStart() {
        val infoMetrics = presenterSections.getPeriodInfo(CardInfoType.Metrics)
        val infoProportions = presenterSections.getPeriodInfo(CardInfoType.Proportions)

        // combineLatest stays silent until both sources have emitted once; after that, each new
        // value from either source is paired with the other source's latest value.
        val subscriber = Observable.combineLatest<PeriodInfo, PeriodInfo, Pair<PeriodInfo, PeriodInfo>>(
            infoMetrics,
            infoProportions,
            BiFunction { a, b -> a to b }
        )
            .throttleLatest(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (metricsInfo, proportionsInfo) ->

                if (metricsPeriodInfo != metricsInfo || proportionPeriodInfo != proportionsInfo) {
                    metricsPeriodInfo = metricsInfo
                    proportionPeriodInfo = proportionsInfo

                    // A full refresh is used because there are only four fixed positions.
                    notifyDataSetChanged()
                }

            }, {
                // After an error the stream ends, and no further updates arrive until onStart
                // subscribes again.
                it.printStackTrace()
            })

        compositeDisposable.add(subscriber)
    }

    fun onStop() {
        // clear disposes the current subscriptions but leaves the container usable, so a later
        // onStart can add to it again.
        compositeDisposable.clear()
    }

    override fun getItemCount(): Int = ITEMS_COUNT

    /**
     * Layout resource ids serve as view type ids, which keeps each type distinct; positions 0 to 3
     * must agree with ITEMS_COUNT.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> R.layout.view_calendar_card_list
            1 -> R.layout.view_list_calendar_today_proportions
            2 -> R.layout.view_list_calendar_today_belly
            3 -> R.layout.view_list_calendar_today_summary
            else -> throw IllegalArgumentException("Invalid position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.view_calendar_card_list -> {
                val binding = ViewCalendarCardListBinding.inflate(layoutInflater, parent, false)
                // The video callback reads metricsPeriodInfo when the click happens rather than
                // when the holder is created, so it picks up later updates.
                PeriodInfoViewHolder(
                    binding,
                    CardInfoType.Metrics,
                    { presenterSections.openVideo(metricsPeriodInfo!!.periodId) },
                    {
                        // The parent's context is used to resolve the analytics label for the
                        // image-open event.
                        val context = parent.context
                        presenterSections.openFullImage(it)
                        presenterSections.trackImageOpen(context.getString(R.string.today_screen_baby_image))
                    },
                    { presenterSections.isLastPeriod() },
                    { presenterSections.openTrimesterCalendarScreen() }
                )
            }

            R.layout.view_list_calendar_today_proportions -> {
                val view = layoutInflater.inflate(R.layout.view_list_calendar_today_proportions, parent, false)
                return ProportionsViewHolder(view).apply {
                    // A tap anywhere on the proportions card is forwarded to the callback passed
                    // into the adapter.
                    itemView.setOnClickListener { onBabyInfoClicked() }
                }
            }

            R.layout.layout_simple_view_pageer_view -> {
                val cardView = layoutInflater.inflate(R.layout.layout_simple_view_pageer_view, parent, false) as AsyncCardView
                cardView.inflateAsync(R.layout.view_info_card_calendar)

                return CalendarViewHolder(cardView)
            }

            R.layout.view_list_calendar_today_belly -> {
                BellyViewHolder(
                    layoutInflater.inflate(R.layout.view_list_calendar_today_belly, parent, false)
                ) {
                    // Same pattern as the metrics image: open the full image, then track it with
                    // the bump label.
                    val context = parent.context
                    presenterSections.openFullImage(it)
                    presenterSections.trackImageOpen(context.getString(R.string.today_screen_the_bump))
                }
            }


            // The summary holder inflates its own view through its factory.
            R.layout.view_list_calendar_today_summary -> SummaryViewHolder.inflate(layoutInflater, parent)

            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        // Only the metrics holder is notified when its view leaves the window.
        if (holder is PeriodInfoViewHolder) {
            holder.onDetached()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by holder type rather than by position.
        when (holder) {
            is CalendarViewHolder -> holder.bind(
                presenterSections.month,
                presenterSections.week,
                presenterSections.dateBirth
            )
            is PeriodInfoViewHolder -> holder.bind(metricsPeriodInfo)
            is ProportionsViewHolder -> holder.bind(proportionPeriodInfo)
            is BellyViewHolder -> holder.bind(proportionPeriodInfo)
            is SummaryViewHolder -> bindSummary(holder)
        }
    }

    /**
     * Builds seven label/value rows in a fixed order and hands them to the holder along with the
     * total and current day counts.
     */
    private fun bindSummary(holder: SummaryViewHolder) {
        val items = mutableListOf<SummaryViewHolder.SummaryItem>()

        items.add(
                SummaryViewHolder.SummaryItem(
                        R.string.summary_item_expected_date,
                        presenterSections.dateBirth
                )
        )

        // The item view's context is needed to resolve the week label and the day plurals in
        // getPeriod.
        val context: Context = holder.itemView.context
        items.add(
                SummaryViewHolder.SummaryItem(
                        R.string.summary_item_duration,
                        getPeriod(context)
                )
        )

        items.add(
                SummaryViewHolder.SummaryItem(
                        R.string.summary_item_week,
                        presenterSections.currentObstetricWeek.toString()
                )
        )

        items.add(
                SummaryViewHolder.SummaryItem(
                        R.string.summary_item_day,
                        presenterSections.currentDay().toString()
                )
        )

        items.add(
                SummaryViewHolder.SummaryItem(
                        R.string.summary_item_month,
                        presenterSections.month.toString()
                )
        )

        items.add(
                SummaryViewHolder.SummaryItem(
                        R.string.summary_item_trimester,
                        presenterSections.trimester.toString()
                )
        )

        items.add(
                SummaryViewHolder.SummaryItem(
                        R.string.summary_item_days_left,
                        presenterSections.daysLeftCount().toString()
                )
        )

        holder.bind(
                SummaryViewHolder.PeriodSummary(
                        items,
                        presenterSections.totalDays(),
                        presenterSections.currentDay()
                )
        )
    }

    /**
     * Formats the presenter's pair as whole weeks plus extra days; the second value both selects
     * the plural form and fills in the number. For example, (12, 3) gives "12 <week label> + <3 in
     * the days plural>".
     */
    private fun getPeriod(context: Context): String {
        val periodInfo = presenterSections.periodInfo()

        val weeksTitle = context.getString(R.string.week_changer)
        val daysTitle = context.resources.getQuantityString(R.plurals.plurals_days, periodInfo.second, periodInfo.second)

        return "${periodInfo.first} $weeksTitle + $daysTitle"
    }

    companion object {
        /**
         * Must match the number of positions handled in getItemViewType.
         */
        private const val ITEMS_COUNT = 4
    }
}
