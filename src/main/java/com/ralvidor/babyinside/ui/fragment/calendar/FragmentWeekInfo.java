/*
 * Shows the articles for one period in a scrolling page, with a row of period tabs, an app-rating
 * panel and a banner that is rebuilt on a timer. The PeriodInfo comes in through the arguments,
 * and the injected presenter drives the page: onCreateView hands it a callback that fills the tabs
 * and articles and toggles the rating panel, and tab taps, clicks and ad and article events are
 * sent back to it. The view, the presenter hook-up and the banner timer are all torn down in
 * onDestroyView.
 */
package com.ralvidor.babyinside.ui.fragment.calendar;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.google.android.material.tabs.TabLayout;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.ArticleEntry;
import com.ralvidor.babyinside.data.model.PeriodInfo;
import com.ralvidor.babyinside.mvp.presenter.calendar.IPresenterWeekInfo;
import com.ralvidor.babyinside.mvp.view.IPresenterWeekInfoCallback;
import com.ralvidor.babyinside.platform.AdViewCreator;
import com.ralvidor.babyinside.ui.adapters.AdapterADSArticle;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;
import com.ralvidor.babyinside.ui.view.ExtraSpaceLinearLayoutManager;
import com.ralvidor.babyinside.ui.view.ITabLayoutListener;
import com.ralvidor.babyinside.ui.view.ShowWeekInfoVideoDialogFragment;
import com.ralvidor.babyinside.ui.view.TabLayoutObservable;

import java.util.List;

import javax.inject.Inject;

public class FragmentWeekInfo extends FragmentBase {
    /**
     * Bundle key under which newInstance stores the PeriodInfo and setArguments reads it back.
     */
    private static final String PERIOD_INFO_EXTRA = "PERIOD_INFO_EXTRA";
    /**
     * Milliseconds between banner rebuilds, as postDelayed takes: 10000 gives a new banner every
     * ten seconds.
     */
    private static final int RELOAD_ADS_DELAY = 10000;

    private TabsListener listenerTabs;
    private ListenerTabLayout listenerTabLayout;

    private RecyclerView rvArticles;
    private TabLayoutObservable tabLayout;
    private RelativeLayout rlAppRating;
    private PresenterCallback presenterCallback;
    private PeriodInfo periodInfo;
    private AdapterADSArticle adapterADSArticle;
    private NestedScrollView svInfo;

    private Handler adsHandler;
    /**
     * Rebuilds the banner, and initAdsView posts this same runnable again, so it repeats until
     * onDestroyView removes it; the null check skips a run once the view is gone.
     */
    private Runnable updateBannerRunnable = () -> {
        View view = getView();
        if (view != null) initAdsView(view);
    };

    @Inject
    IPresenterWeekInfo presenter;

    public static FragmentWeekInfo newInstance(PeriodInfo periodInfo) {
        Bundle args = new Bundle();
        args.putSerializable(PERIOD_INFO_EXTRA, periodInfo);
        FragmentWeekInfo fragment = new FragmentWeekInfo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null)
            periodInfo = (PeriodInfo) args.getSerializable(PERIOD_INFO_EXTRA);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Handler is made here, before any view exists, because initAdsView in onCreateView
        // already posts to it.
        adsHandler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_week_info, container, false);
        initView(view);
        initAdsView(view);

        presenterCallback = new PresenterCallback();
        // The views and the adapter must exist before this call, since the presenter may push tabs
        // and articles through the callback at once.
        presenter.onCreateView(requireActivity(), periodInfo, presenterCallback);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the banner loop first, so no rebuild runs against a view that is being destroyed.
        adsHandler.removeCallbacks(updateBannerRunnable);
        presenter.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.tvRattingNow) {
            presenter.onClickRatingNow();
        } else if (v.getId() == R.id.tvLatter) {
            presenter.onClickRatingDismiss();
        } else if (v.getId() == R.id.tvGoToFeedback) {
            presenter.onClickGoToFeedback();
        }
    }

    @Override
    protected String getAppbarTitle() {
        // Puts the period id into the placeholder string; a PeriodInfo with id 12 yields the text
        // with "12" in it, so periodInfo must be set before this runs.
        return getResources().getString(R.string.calendar_today_current_week_feed_placeholder, String.valueOf(periodInfo.getPeriodId()));
    }

    private void updateAppbarTitle(int periodId) {
        View view = getView();
        if (view == null) return;

        TextView tvAppTitle = view.findViewById(R.id.tvAppbarTitle);
        if (tvAppTitle != null)
            tvAppTitle.setText(getAppbarTitle());

        getResources().getString(R.string.calendar_today_current_week_feed_placeholder, String.valueOf(periodId));
    }


    private void initView(View view) {
        tabLayout = view.findViewById(R.id.tlPeriodsInfo);
        // The listeners are kept in fields so that the same instances stay registered for the life
        // of the view.
        tabLayout.addOnTabSelectedListener(listenerTabs = new TabsListener());
        tabLayout.addListener(listenerTabLayout = new ListenerTabLayout());

        rlAppRating = view.findViewById(R.id.rlAppRating);

        view.findViewById(R.id.tvRattingNow).setOnClickListener(this);
        view.findViewById(R.id.tvLatter).setOnClickListener(this);
        view.findViewById(R.id.tvGoToFeedback).setOnClickListener(this);

        adapterADSArticle = new AdapterADSArticle(
                () -> presenter.trackAdLoaded(),
                () -> presenter.trackArticleRead(),
                false,
                presenter.isBreathTrainingAvailable());
        adapterADSArticle.setVideoClickListener(() -> {
            presenter.trackArticleVideoClick();
            // Tab positions start at 0 while the dialog takes a number from 1, so the first tab
            // opens the dialog with 1.
            new ShowWeekInfoVideoDialogFragment(tabLayout.getSelectedTabPosition() + 1).show(getChildFragmentManager(), "ShowWeekInfoVideoDialogFragment");
        });


        rvArticles = view.findViewById(R.id.rvArticles);
        rvArticles.setHasFixedSize(true);
        rvArticles.setItemViewCacheSize(0);
        // The list sits inside svInfo and does not scroll by itself, so scroll events come from
        // svInfo, which passes them on below.
        rvArticles.setNestedScrollingEnabled(false);
        rvArticles.setLayoutManager(new ExtraSpaceLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvArticles.setAdapter(adapterADSArticle);

        svInfo = view.findViewById(R.id.svInfo);
        svInfo.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Each scroll of the outer view is handed to the adapter's article-read listener,
            // which is the only place it learns how far the reader has scrolled.
            adapterADSArticle.getArticleReadScrollListener().onScrolled(svInfo);
        });
    }

    private void initAdsView(View view) {
        new AdViewCreator(view.getContext())
                .setAdViewSize(AdSize.BANNER)
                .setAdUnitId(getString(R.string.admob_today_banner_id_320_50))
                .createAndAdd((ViewGroup) view.findViewById(R.id.flBanner), presenter.isBreathTrainingAvailable());

        // Schedules the next rebuild; a call here also follows each timed run, which keeps the
        // cycle going.
        adsHandler.postDelayed(updateBannerRunnable, RELOAD_ADS_DELAY);
    }

    /**
     * Receives the presenter's updates and applies them to the views built in initView.
     */
    private class PresenterCallback implements IPresenterWeekInfoCallback {

        @Override
        public void setTabs(List<String> tabs, int tabSelectPosition) {
            // Old tabs are cleared first; a null or empty list leaves the row empty and the title
            // unchanged.
            tabLayout.removeAllTabs();

            if (tabs == null || tabs.size() == 0)
                return;

            for (int i = 0; i < tabs.size(); i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabs.get(i));
                // Only the tab at tabSelectPosition is added as selected, which makes TabLayout
                // report it to TabsListener; with tabs "1","2","3" and position 1 the second one
                // is chosen, and a position out of range selects none.
                tabLayout.addTab(tab, i == tabSelectPosition);
            }

            // Tab positions start at 0 and periods at 1, so position 1 passes 2.
            updateAppbarTitle(tabSelectPosition + 1);
        }

        @Override
        public void setArticleEntries(List<ArticleEntry> articleEntries) {
            adapterADSArticle.setArticleEntries(articleEntries);
        }

        @Override
        public void updateChangeAppRatingVisibility(boolean isVisible) {
            rlAppRating.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private class TabsListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Each new selection is sent to the presenter as a position from 0; taps on the tab
            // already chosen and deselections are ignored.
            presenter.onTabSelectedPosition(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    private class ListenerTabLayout implements ITabLayoutListener {
        @Override
        public void onLayout() {
            // After layout the row is scrolled to the presenter's chosen tab with offset 0;
            // passing false moves the indicator without touching the selection.
            tabLayout.setScrollPosition(presenter.getTabSelectedPosition(), 0, false);
        }
    }
}
