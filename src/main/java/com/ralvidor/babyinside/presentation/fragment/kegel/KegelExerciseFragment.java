/*
 * Shows the Kegel exercise screen with two tabs, an ad banner and an info button, and leaves the
 * screen's actions to the injected presenter. On view creation the presenter gets a navigator
 * bound to the child fragment manager and flKegelContent, and tab selections then reach it by
 * position. A Handler made in onCreate rebuilds the banner every UPDATE_BANNER_DELAY from
 * onViewCreated until onDestroyView.
 */
package com.ralvidor.babyinside.presentation.fragment.kegel;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelExercise;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.platform.ads.AdViewSize;
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment;
import com.ralvidor.babyinside.presentation.navigation.BabyApplicationNavigator;

import javax.inject.Inject;

import ru.terrakok.cicerone.Navigator;

public class KegelExerciseFragment extends BaseFragment {

    /**
     * 1000 ms times 10, so the banner is rebuilt 10,000 ms after the view is created and every
     * 10,000 ms after that.
     */
    private static final long UPDATE_BANNER_DELAY = DateUtils.SECOND_IN_MILLIS * 10;

    FrameLayout flKegelBanner;

    @Inject
    IPresenterKegelExercise presenterKegelExercise;
    @Inject
    AdViewCreatorProvider adViewCreatorProvider;

    private Navigator navigator;
    private Handler handler;

    public Navigator getNavigator() {
        // Built once and cached for the fragment's lifetime, so it keeps the activity and child
        // fragment manager from the first call, which must happen while the fragment is attached.
        if (navigator == null) {
            navigator = new BabyApplicationNavigator(getActivity(), getChildFragmentManager(), R.id.flKegelContent);
        }
        return navigator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter gets its navigator before the tabs exist, because selecting the first tab
        // below already notifies it.
        presenterKegelExercise.onCreateView(getNavigator());
        presenterKegelExercise.trackScreenLoaded();
        View view = inflater.inflate(R.layout.fragment_kegel_exercise, container, false);
        initTabs(view);
        initAdsView(view);

        view.findViewById(R.id.ivAppbarInfo).setOnClickListener(v -> presenterKegelExercise.onAppBarInfoClick());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler.postDelayed(updateBannerRunnable, UPDATE_BANNER_DELAY);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Needed because the runnable reschedules itself; without this the handler would keep
        // running it every 10 seconds after the view is gone.
        handler.removeCallbacks(updateBannerRunnable);
        presenterKegelExercise.onDestroyView();
    }

    @Override
    protected String getAppbarTitle() {
        return getString(R.string.services_kegel_exercise);
    }

    private void initTabs(View view) {
        TabLayout tabLayout = view
                .findViewById(R.id.tlKegelActions);
        // The listener is registered before any tab is added, so adding tab1 as selected sends
        // onTabSelected with position 0 to the presenter; position 1 is the progress tab.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(presenterKegelExercise));
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText(getString(R.string.services_kegel_exercise_today_training));
        tabLayout.addTab(tab1, true);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText(getString(R.string.services_kegel_exercise_my_progress));
        tabLayout.addTab(tab2, false);
    }

    // Reloads the banner periodically while the view exists.
    private final Runnable updateBannerRunnable = new Runnable() {
        @Override
        public void run() {
            View view = getView();
            if (view != null) {
                initAdsView(view);
            }
            // Reposts itself unconditionally, so the loop ends only when onDestroyView removes it;
            // the null check above skips the rebuild if it fires without a view.
            handler.postDelayed(this, UPDATE_BANNER_DELAY);
        }
    };

    private void initAdsView(View view) {
        flKegelBanner = view.findViewById(R.id.flKegelBanner);

        adViewCreatorProvider
                .get()
                .setSize(AdViewSize.Banner)
                .build()
                .create(flKegelBanner);
    }

    private static class TabSelectedListener implements TabLayout.OnTabSelectedListener {

        private final IPresenterKegelExercise presenterKegelExercise;

        private TabSelectedListener(IPresenterKegelExercise presenterKegelExercise) {
            this.presenterKegelExercise = presenterKegelExercise;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            presenterKegelExercise.onTabSelected(tab.getPosition());
        }

        /**
         * Unselect and reselect events are ignored, so tapping the current tab does nothing.
         */
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
