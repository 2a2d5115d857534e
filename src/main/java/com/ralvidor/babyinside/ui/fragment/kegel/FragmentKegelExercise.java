/*
 * Hosts the Kegel exercise screen: a two-tab bar whose selections go to the injected presenter, a
 * content area filled through a navigator handed to that presenter, and a banner ad rebuilt every
 * ten seconds while the view exists. onCreateView gives the presenter the navigator, reports the
 * screen load, then inflates the layout and builds the tabs and the first banner. onViewCreated
 * starts the repeating refresh on the handler made in onCreate, and onDestroyView cancels it
 * before notifying the presenter.
 */
package com.ralvidor.babyinside.ui.fragment.kegel;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.material.tabs.TabLayout;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelExercise;
import com.ralvidor.babyinside.platform.AdViewCreator;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;
import com.ralvidor.babyinside.ui.navigation.BabyApplicationNavigator;

import javax.inject.Inject;

import ru.terrakok.cicerone.Navigator;

public class FragmentKegelExercise extends FragmentBase {

    /**
     * Milliseconds between banner rebuilds: 10000 ms is ten seconds, used for the first refresh
     * and for each repeat.
     */
    private static final long UPDATE_BANNER_DELAY = 10000;

    @Inject
    IPresenterKegelExercise presenterKegelExercise;

    FrameLayout flKegelBanner;

    /**
     * Created in onCreate with the calling thread's looper, so the refresh runnable runs on the
     * main thread, where touching views is allowed.
     */
    private Handler handler;
    private Navigator navigator;
    /**
     * Rebuilds the banner and posts itself again, forming a loop that only removeCallbacks in
     * onDestroyView ends; when the view is already gone it skips the rebuild but still
     * reschedules.
     */
    private Runnable updateBannerRunnable = new Runnable() {
        @Override
        public void run() {
            View view = getView();
            if (view != null) {
                initAdsView(view);
            }
            handler.postDelayed(this, UPDATE_BANNER_DELAY);
        }
    };

    public Navigator getNavigator() {
        // Created lazily once per fragment instance and then reused, so a recreated view hands the
        // presenter the same navigator, which places screens into flKegelContent through the child
        // fragment manager.
        if (navigator == null) {
            navigator = new BabyApplicationNavigator(getLifecycleActivity(), getChildFragmentManager(),
                    R.id.flKegelContent);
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
        // The navigator reaches the presenter before initTabs, so the presenter already has it
        // when the first tab is selected and onTabSelected(0) runs.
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
        handler.removeCallbacks(updateBannerRunnable);
        presenterKegelExercise.onDestroyView();
    }

    @Override
    protected String getAppbarTitle() {
        return getString(R.string.services_kegel_exercise);
    }

    private void initTabs(View view) {
        TabLayout tabLayout = view.findViewById(R.id.tlKegelActions);
        // The listener is attached before the tabs are added, so adding the first tab as selected
        // delivers position 0 to the presenter; the progress tab is position 1.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(presenterKegelExercise));

        TabLayout.Tab tabTodayTraining = tabLayout.newTab();
        tabTodayTraining.setText(getString(R.string.services_kegel_exercise_today_training));
        tabLayout.addTab(tabTodayTraining, true);

        TabLayout.Tab tabMyProgress = tabLayout.newTab();
        tabMyProgress.setText(getString(R.string.services_kegel_exercise_my_progress));
        tabLayout.addTab(tabMyProgress, false);
    }

    private void initAdsView(View view){
        flKegelBanner = view.findViewById(R.id.flKegelBanner);
        new AdViewCreator(view.getContext())
                .setAdViewSize(AdSize.BANNER)
                .setAdUnitId(getString(R.string.admob_kegel_exercise_banner_id_320_50))
                .createAndAdd(flKegelBanner, presenterKegelExercise.isBreathTrainingAvailable());
    }

    private static class TabSelectedListener implements TabLayout.OnTabSelectedListener{

        private final IPresenterKegelExercise presenterKegelExercise;

        private TabSelectedListener(IPresenterKegelExercise presenterKegelExercise) {
            this.presenterKegelExercise = presenterKegelExercise;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            presenterKegelExercise.onTabSelected(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {}

        @Override
        public void onTabReselected(TabLayout.Tab tab) {}
    }
}
