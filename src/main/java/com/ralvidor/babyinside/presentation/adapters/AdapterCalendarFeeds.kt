/*
 * Shows a calendar feed as a RecyclerView list of mixed rows (articles, week info, my-baby cards,
 * banners, a slider, symptoms, a header and a rate-app card). getItemViewType maps each
 * CalendarFeed subtype to a view-type constant, and onCreateViewHolder maps that constant back to
 * a holder built from its layout and listeners. Holders fetch their data through itemGetter, which
 * reads the shared models list. setItems replaces that list using a DiffUtil diff keyed by
 * getFeedId, and updateWeekInfo patches the single week row in place. Binding the last row asks
 * the caller for the next page.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.EveryDayArticle
import com.ralvidor.babyinside.data.model.PeriodInfo
import com.ralvidor.babyinside.data.model.calendar.CalendarFeed
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedArticle
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedBanner
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedHeader
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedMyBaby
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedMyBabyBern
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedRate
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedSlider
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedSymptoms
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedWeek
import com.ralvidor.babyinside.mvp.presenter.IPresenterSections
import com.ralvidor.babyinside.platform.StringUtil
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase
import com.ralvidor.babyinside.presentation.adapters.viewholders.calendar.ArticleViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.calendar.MyBabyBirnViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.calendar.MyBabyViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.calendar.RateAppViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.calendar.SliderViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.calendar.SymptomsViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.calendar.ViewHolderBanner
import com.ralvidor.babyinside.presentation.adapters.viewholders.calendar.ViewHolderHeader
import com.ralvidor.babyinside.presentation.adapters.viewholders.calendar.WeekViewHolder

/**
 * Each lambda passed in is wrapped below in one of the nested listener interfaces, so view holders
 * depend only on those interfaces and not on the screen that owns the adapter.
 */
class AdapterCalendarFeeds(
    private val presenterSections: IPresenterSections,
    private val adViewCreatorProvider: AdViewCreatorProvider,
    private val isDisableAdsPurchased: Boolean,
    private val articleClick: (EveryDayArticle) -> Unit,
    private val trackPageChange: (pageNumber: Int) -> Unit,
    private val weekInfoClick: () -> Unit,
    private val myBabyClickListener: () -> Unit,
    private val symptomClickListener: () -> Unit,
    private val loadNextPageListener: () -> Unit,
    private val babyBirnClickListener: () -> Unit,
    private val babyBirnClos: () -> Unit,
    private val rateAppClickListener: RateAppListener,
    private val babyInfoClickListener: () -> Unit
) : AdapterBase() {

    /**
     * The single backing list that getItemCount, getItemViewType, getItem and itemGetter all read,
     * so holders always see the same items the adapter reports.
     */
    private val models = ArrayList<CalendarFeed>()

    /**
     * Turns a week number into display text by delegating to presenterSections.getWeekWithEnding.
     */
    private val weekEndingListener: WeekEndingListener = object : WeekEndingListener {
        override fun getWeek(week: Int): String {
            return presenterSections.getWeekWithEnding(week)
        }
    }

    private val weekInfoClickListener = object : WeekInfoClickListener {
        override fun onClickWeekInfo() {
            weekInfoClick()
        }
    }

    private val sliderTrackListener: TrackListener = object : TrackListener {
        override fun onTrackPageChange(pageNumber: Int) {
            trackPageChange(pageNumber)
        }
    }

    private val myBabyItemClickListener: MyBabyClickListener = object : MyBabyClickListener {
        override fun onClickMyBabyInfo() {
            myBabyClickListener()
        }
    }

    /**
     * Null articles are dropped here, so articleClick only ever receives a non-null article; the
     * position argument is ignored.
     */
    private val articleClickListener: ArticleClickListener = object : ArticleClickListener {
        override fun onArticleClick(article: EveryDayArticle?, position: Int) {
            if (article == null) return
            articleClick(article)
        }
    }

    private val symptomItemClickListener: SymptomClickListener = object : SymptomClickListener {
        override fun onClickSymptom() {
            symptomClickListener()
        }
    }

    /**
     * Routes both the click and the close action of the my-baby-bern card to their separate
     * constructor lambdas.
     */
    private val myBabyBirnClickListener: MyBabyBirnClickListener = object : MyBabyBirnClickListener {
        override fun onClick() {
            babyBirnClickListener()
        }

        override fun onClose() {
            babyBirnClos.invoke()
        }
    }


    /**
     * Every constant returned by getItemViewType needs a branch here; an unknown value throws
     * IllegalArgumentException instead of building an empty holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        return when (viewType) {
            EVERY_DAY_ARTICLE_VIEW_TYPE -> ArticleViewHolder(
                parent, R.layout.view_calendar_every_day_list_item, articleClickListener, itemGetter
            )
            WEEK_VIEW_TYPE -> WeekViewHolder(
                parent, R.layout.view_calendar_week_list_item, weekEndingListener, weekInfoClickListener, itemGetter
            )
            MY_BABY_VIEW_TYPE -> MyBabyViewHolder(
                parent, R.layout.view_calendar_my_baby_list_item, myBabyItemClickListener, itemGetter
            )
            BANNER_VIEW_TYPE -> ViewHolderBanner(
                parent, R.layout.layout_article_banner, adViewCreatorProvider, isDisableAdsPurchased, itemGetter
            )

            // Unlike most holders here, this one and the symptoms holder receive no itemGetter, so
            // they cannot look up their row's model through the adapter.
            MY_BABY_BERN_VIEW_TYPE -> MyBabyBirnViewHolder(
                parent, R.layout.view_calendar_my_baby_bern_list_item, myBabyBirnClickListener
            )

            SYMPTOM_VIEW_TYPE -> SymptomsViewHolder(
                parent, R.layout.view_list_item_calendar_feed_symptoms, symptomItemClickListener
            )

            // The slider gets presenterSections itself, not just a listener, and its page changes
            // are reported through sliderTrackListener.
            SLIDER_VIEW_TYPE -> SliderViewHolder(
                presenterSections = presenterSections,
                viewGroup = parent,
                layout = R.layout.view_calendar_slider_list_item,
                trackListener = sliderTrackListener,
                onBabyInfoClicked = babyInfoClickListener
            )

            HEADER_VIEW_TYPE -> ViewHolderHeader(parent, R.layout.layout_header)
            RATE_APP_VIEW_TYPE -> RateAppViewHolder(parent, R.layout.layout_feed_rate_app, rateAppClickListener)
            else -> throw IllegalArgumentException("Invalid viewType[$viewType]")
        }
    }

    /**
     * The page request fires every time the last position is bound, not only once. For example,
     * with 10 items, binding position 9 calls loadNextPageListener, and it calls it again if that
     * row is rebound.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        super.onBindViewHolder(holder, position)
        if (position == models.size - 1) loadNextPageListener()
    }

    override fun getItemCount(): Int = models.size
    fun getItem(position: Int): CalendarFeed = models[position]

    /**
     * Types are matched by subtype, so any CalendarFeed subclass without a branch here throws when
     * the list is laid out.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val model = models[position]) {
            is CalendarFeedArticle -> EVERY_DAY_ARTICLE_VIEW_TYPE
            is CalendarFeedWeek -> WEEK_VIEW_TYPE
            is CalendarFeedMyBaby -> MY_BABY_VIEW_TYPE
            is CalendarFeedMyBabyBern -> MY_BABY_BERN_VIEW_TYPE
            is CalendarFeedRate -> RATE_APP_VIEW_TYPE
            is CalendarFeedSymptoms -> SYMPTOM_VIEW_TYPE
            is CalendarFeedSlider -> SLIDER_VIEW_TYPE
            is CalendarFeedBanner -> BANNER_VIEW_TYPE
            is CalendarFeedHeader -> HEADER_VIEW_TYPE
            else -> throw IllegalArgumentException("Invalid model[${model.javaClass.simpleName}]")
        }
    }

    fun setItems(models: List<CalendarFeed>) {
        // Returning early on equal lists skips a pointless diff. It also covers being handed
        // this.models itself, which clear() would otherwise empty before addAll copied it.
        if (this.models == models) return
        // The diff has to be computed before clear(), because DiffCallback holds a reference to
        // this same list as its old list.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(this.models, models))
        this.models.clear()
        this.models.addAll(models)
        // Dispatching after the list is replaced means RecyclerView's change notifications already
        // see the new contents.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Обновление информации о неделе - период, описание, признак просмотра
     * */

    fun updateWeekInfo(periodInfo: PeriodInfo, isViewed: Boolean) {
        // Only the first week row is updated; if the feed has no week row the call does nothing.
        val index = models.indexOfFirst { model -> model is CalendarFeedWeek }
        if (index == -1) return
        // The row is replaced with a new CalendarFeedWeek whose description is run through
        // StringUtil.formatHtmlData, rather than being mutated in place.
        models[index] = CalendarFeedWeek(
            periodInfo.periodId,
            StringUtil.formatHtmlData(periodInfo.description),
            isViewed
        )
        notifyItemChanged(index)
    }


    /**
     * Declared after onCreateViewHolder but only read when holders are created, which happens
     * after construction, so it is already initialised by then.
     */
    private val itemGetter: ItemGetter = object : ItemGetter {
        override fun getItem(position: Int): CalendarFeed {
            return models[position]
        }
    }

    /**
     * Compares two feed snapshots for DiffUtil. Row identity comes from getFeedId and content
     * changes from equals.
     */
    class DiffCallback(
        private val oldList: List<CalendarFeed>,
        private val newList: List<CalendarFeed>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Rows with the same feed id count as the same item, so an item whose id is unchanged but
         * whose content differs is treated as changed rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].getFeedId() == newList[newItemPosition].getFeedId()
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    interface ArticleClickListener {
        fun onArticleClick(article: EveryDayArticle?, position: Int)
    }

    interface WeekInfoClickListener {
        fun onClickWeekInfo()
    }

    interface MyBabyClickListener {
        fun onClickMyBabyInfo()
    }

    interface SymptomClickListener {
        fun onClickSymptom()
    }

    /**
     * Lets holders read their row's model by position without holding a reference to the adapter's
     * list.
     */
    interface ItemGetter {
        fun getItem(position: Int): CalendarFeed
    }

    interface TrackListener {
        fun onTrackPageChange(position: Int)
    }

    interface RateAppListener {
        fun isUseDefaultTitle(): Boolean
        fun onClickRate()
        fun onClickCloseRate()
    }

    interface WeekEndingListener {
        fun getWeek(week: Int): String
    }


    interface MyBabyBirnClickListener {
        fun onClick()
        fun onClose()
    }

    /**
     * Each constant must be unique and must appear in both getItemViewType and onCreateViewHolder;
     * a value present in only one of them throws at runtime.
     */
    companion object {
        private const val EVERY_DAY_ARTICLE_VIEW_TYPE = 0
        private const val WEEK_VIEW_TYPE = 1
        private const val MY_BABY_VIEW_TYPE = 2
        private const val BANNER_VIEW_TYPE = 3
        private const val SLIDER_VIEW_TYPE = 4
        private const val HEADER_VIEW_TYPE = 5
        private const val RATE_APP_VIEW_TYPE = 6
        private const val SYMPTOM_VIEW_TYPE = 7
        private const val MY_BABY_BERN_VIEW_TYPE = 8
    }
}
