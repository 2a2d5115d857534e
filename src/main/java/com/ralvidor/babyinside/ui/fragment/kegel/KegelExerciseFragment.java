/*
 * Hosts the Kegel exercise screen: a two-tab bar whose selections go to the presenter, an ad
 * banner that is rebuilt every ten seconds, and an info icon in the app bar. The presenter
 * receives a navigator bound to this fragment's child fragment manager and the flKegelContent
 * container before the layout is inflated. A Handler created in onCreate drives the banner loop.
 * onViewCreated posts the first run, each run posts the next, and onDestroyView removes the loop
 * before telling the presenter the view is gone.
 */
package com.ralvidor.babyinside.ui.fragment.kegel;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelExercise;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.platform.ads.AdViewSize;
import com.ralvidor.babyinside.ui.fragment.base.BaseFragment;
import com.ralvidor.babyinside.ui.navigation.BabyApplicationNavigator;

import javax.inject.Inject;

import ru.terrakok.cicerone.Navigator;

public class KegelExerciseFragment extends BaseFragment {
    /**
     * Ten seconds in milliseconds: 10 × 1000 = 10,000.
     */
    private final static long UPDATE_BANNER_DELAY = 10L * 1000L;

    FrameLayout flKegelBanner;

    @Inject
    IPresenterKegelExercise presenterKegelExercise;

    @Inject
    AdViewCreatorProvider adViewCreatorProvider;

    private Navigator navigator;

    private Handler handler;

    /**
     * Re-posts itself after every run, so the loop keeps going until its callbacks are removed;
     * when getView returns null, only the banner rebuild is skipped.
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
        // Created lazily and then kept, since the field is never reset, so every later call
        // returns the same navigator.
        if (navigator == null) {
            navigator = new BabyApplicationNavigator(getActivity(), getChildFragmentManager(), R.id.flKegelContent);
        }
        return navigator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, because onViewCreated and the runnable both post to it.
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the layout is inflated, so the presenter already has the navigator when the
        // tab setup below starts reporting selections.
        presenterKegelExercise.onCreateView(getNavigator());
        presenterKegelExercise.trackScreenLoaded();


        View view = inflater.inflate(R.layout.fragment_kegel_exercise, container, false);

        initTabs(view);
        initAdsView(view);

        // Info icon taps go only to the presenter, which decides what happens next.
        view.findViewById(R.id.ivAppbarInfo).setOnClickListener(view1 -> presenterKegelExercise.onAppBarInfoClick());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first banner refresh comes 10,000 ms after the view exists, the same interval as
        // UPDATE_BANNER_DELAY; later refreshes are scheduled by the runnable itself.
        handler.postDelayed(updateBannerRunnable, 10L * 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending refreshes are removed first, so no queued run rebuilds a banner after the view
        // is torn down.
        handler.removeCallbacks(updateBannerRunnable);
        presenterKegelExercise.onDestroyView();
    }

    @Override
    protected String getAppbarTitle() {
        return getString(R.string.services_kegel_exercise);
    }

    private void initTabs(View view) {
        final TabLayout tlActions = view.findViewById(R.id.tlKegelActions);

        // The listener is attached before the tabs are added, so when the first tab is selected as
        // it is added, position 0 is already reported to the presenter.
        tlActions.addOnTabSelectedListener(new KegelExerciseFragment.TabSelectedListener(presenterKegelExercise));

        final TabLayout.Tab todayTraining = tlActions.newTab();
        todayTraining.setText(getString(R.string.services_kegel_exercise_today_training));
        tlActions.addTab(todayTraining, true);

        final TabLayout.Tab myProgress = tlActions.newTab();
        myProgress.setText(getString(R.string.services_kegel_exercise_my_progress));
        // Tab positions are 0 for today's training and 1 for my progress; the presenter receives
        // these indexes.
        tlActions.addTab(myProgress, false);
    }

    private void initAdsView(View view) {
        // The container is looked up again on each call, so each refresh uses the view passed in
        // rather than an older one.
        flKegelBanner = view.findViewById(R.id.flKegelBanner);

        adViewCreatorProvider.get()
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

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }
}
