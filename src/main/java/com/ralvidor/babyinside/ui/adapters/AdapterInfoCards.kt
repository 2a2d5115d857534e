/*
 * Feeds a three-card RecyclerView from the sections presenter. onStart subscribes to the
 * presenter's metrics and proportions streams, caches the newest pair in two fields and redraws
 * every card. onStop drops that subscription, so the two calls should be paired with the host's
 * lifecycle. getItemViewType maps each position to a layout resource, onCreateViewHolder turns
 * that resource into a view holder wired to presenter callbacks, and onBindViewHolder fills each
 * holder from the cached fields or from presenter getters.
 */
package com.ralvidor.babyinside.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.CardInfoType
import com.ralvidor.babyinside.data.model.PeriodInfo
import com.ralvidor.babyinside.mvp.presenter.IPresenterSections
import com.ralvidor.babyinside.ui.adapters.viewholders.cards_info.BellyViewHolder
import com.ralvidor.babyinside.ui.adapters.viewholders.cards_info.CalendarViewHolder
import com.ralvidor.babyinside.ui.adapters.viewholders.cards_info.PeriodInfoViewHolder
import com.ralvidor.babyinside.ui.adapters.viewholders.cards_info.ProportionsViewHolder
import com.ralvidor.babyinside.ui.view.AsyncCardView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

class AdapterInfoCards(context: Context, private val presenterSections: IPresenterSections) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Fixed card count, which must match the positions handled in getItemViewType; that method
         * throws for any position of 3 or more.
         */
        private const val ITEMS_COUNT = 3
    }

    /**
     * Both fields stay null until the combined stream first emits, and holders bound before then
     * receive these nulls.
     */
    private var metricsPeriodInfo: PeriodInfo? = null
    private var proportionPeriodInfo: PeriodInfo? = null
    /**
     * Holds the onStart subscription. clear() in onStop disposes it but keeps the container
     * usable, so a later onStart can add a fresh one.
     */
    private val compositeDisposable = CompositeDisposable()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * combineLatest emits only after both streams have emitted, then again on each new value from
     * either one. throttleLatest keeps the newest pair in each window, and observeOn moves the
     * result to the main thread before adapter state changes. Each call adds another subscription,
     * so calling it twice without onStop in between rebinds twice per update.
     */
    fun onStart() {
        // Refreshes the cards with the latest metrics and proportions info, at most every 100 ms
        compositeDisposable.add(
                Observable.combineLatest(
                        presenterSections.getPeriodInfo(CardInfoType.Metrics),
                        presenterSections.getPeriodInfo(CardInfoType.Proportions),
                        BiFunction { metrics: PeriodInfo, proportions: PeriodInfo -> Pair(metrics, proportions) }
                )
                        .throttleLatest(100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ pair ->
                            metricsPeriodInfo = pair.first
                            proportionPeriodInfo = pair.second
                            // Every card is rebound because one pair feeds the metrics, belly and
                            // proportions holders at once.
                            notifyDataSetChanged()
                        }, { e ->
                            e.printStackTrace()
                        }))
    }

    fun onStop() {
        compositeDisposable.clear()
    }

    /**
     * viewType is the layout resource id returned by getItemViewType, so each branch inflates
     * exactly that layout; an unknown id throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.layout_simple_view_pageer_view -> {
                // The root of this layout is cast to AsyncCardView, which then loads the calendar
                // card layout through inflateAsync.
                val view: AsyncCardView = layoutInflater.inflate(R.layout.layout_simple_view_pageer_view, parent, false) as AsyncCardView
                view.inflateAsync(R.layout.view_info_card_calendar)
                CalendarViewHolder(view)
            }
            R.layout.view_calendar_card_list -> {
                val view = layoutInflater.inflate(R.layout.view_calendar_card_list, parent, false)
                // The click lambdas read metricsPeriodInfo and query the presenter when they are
                // invoked, not when the holder is created, so they see the latest emitted data.
                return PeriodInfoViewHolder(view,
                        CardInfoType.Metrics,
                        View.OnClickListener { presenterSections.openVideo(metricsPeriodInfo!!.periodId) },
                        { url ->
                            presenterSections.openFullImage(url)
                            // The tracking label differs per card: this card uses the baby-image
                            // string, and the belly card below uses the bump string.
                            presenterSections.trackImageOpen(parent.context.getString(R.string.today_screen_baby_image))
                        }, { presenterSections.isLastPeriod() }
                )
            }
            R.layout.view_list_calendar_today_belly -> {
                val view = layoutInflater.inflate(R.layout.view_list_calendar_today_belly, parent, false)
                return BellyViewHolder(view,
                        { presenterSections.openTrimesterCalendarScreen() },
                        { url ->
                            presenterSections.openFullImage(url)
                            presenterSections.trackImageOpen(parent.context.getString(R.string.today_screen_the_bump))
                        }
                )
            }
            R.layout.view_list_calendar_today_proportions -> {
                val view = layoutInflater.inflate(R.layout.view_list_calendar_today_proportions, parent, false)
                return ProportionsViewHolder(view)
            }

            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on holder class and ignores position. The belly and proportions cards share
        // proportionPeriodInfo, while the calendar card reads month, week and birth date straight
        // from the presenter.
        when (holder) {
            is CalendarViewHolder -> holder.bind(presenterSections.getMonth(), presenterSections.getWeek(), presenterSections.getDateBirth())
            is PeriodInfoViewHolder -> holder.bind(metricsPeriodInfo)
            is ProportionsViewHolder -> holder.bind(proportionPeriodInfo)
            is BellyViewHolder -> holder.bind(proportionPeriodInfo)
        }
    }

    override fun getItemCount(): Int = ITEMS_COUNT

    /**
     * Returns layout ids as view types. For example, position 1 yields view_calendar_card_list,
     * which onCreateViewHolder turns into a PeriodInfoViewHolder bound with metrics data.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> R.layout.view_list_calendar_today_belly
            1 -> R.layout.view_calendar_card_list
            2 -> R.layout.view_list_calendar_today_proportions
            else -> throw IllegalArgumentException("Invalid position")
        }
    }

}
