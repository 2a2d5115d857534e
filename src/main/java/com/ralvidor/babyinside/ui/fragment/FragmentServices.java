/*
 * Services menu screen that forwards taps to an injected presenter and draws the values the
 * presenter pushes back. onCreateView registers this fragment as the click listener for seven
 * entries, then hands the presenter a PresenterCallback. onClick maps each view id to one
 * presenter "show" method. The callback writes the weight and the reference-book visibility into
 * the current view. onDestroyView tells the presenter the view is gone, and the callback drops
 * updates whenever getView() is null.
 */
package com.ralvidor.babyinside.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.mvp.presenter.IPresenterServices;
import com.ralvidor.babyinside.mvp.view.IPresenterServicesCallback;
import com.ralvidor.babyinside.ui.navigation.BabyApplicationNavigator;

import java.util.Locale;

import javax.inject.Inject;

import ru.terrakok.cicerone.Navigator;

public class FragmentServices extends FragmentBase {

    @Inject
    IPresenterServices presenterServices;

    private Navigator navigator;
    /**
     * Holds the callback passed to the presenter in onCreateView; a new one is created each time
     * the view is rebuilt.
     */
    private PresenterCallback presenterCallback;

    /**
     * Lazily builds a navigator tied to this fragment's child FragmentManager and the flContent
     * container, then reuses it on every later call.
     */
    public Navigator getNavigator() {
        if (navigator == null) {
            navigator = new BabyApplicationNavigator(getLifecycleActivity(), getChildFragmentManager(), R.id.flContent);
        }
        return navigator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_services, container, false);
        // Passing this requires FragmentBase to implement View.OnClickListener; the matching ids
        // are dispatched in onClick.
        rootView.findViewById(R.id.ll_check_list).setOnClickListener(this);
        rootView.findViewById(R.id.ll_kegel).setOnClickListener(this);
        rootView.findViewById(R.id.ll_test_screen).setOnClickListener(this);
        rootView.findViewById(R.id.ll_reference_book_list).setOnClickListener(this);
        rootView.findViewById(R.id.ll_hospital_bag).setOnClickListener(this);
        rootView.findViewById(R.id.ll_purchases).setOnClickListener(this);
        rootView.findViewById(R.id.tvAddNewWeight).setOnClickListener(this);

        // The presenter is attached only after all listeners are set, so any immediate callback
        // finds a fully built view.
        presenterServices.onCreateView(presenterCallback = new PresenterCallback());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the presenter detaches once the view is destroyed; later callbacks
        // then see a null getView() and return early.
        presenterServices.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first; ids not listed below fall through the switch with no effect
        // here.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.ll_kegel:
                presenterServices.showKegelExercise();
                break;

            case R.id.ll_check_list:
                presenterServices.showCalendarAdvices();
                break;

            case R.id.ll_test_screen:
                presenterServices.showTestScreen();
                break;

            case R.id.ll_hospital_bag:
                presenterServices.showHospitalBagThings();
                break;

            case R.id.ll_reference_book_list:
                presenterServices.showReferenceBookList();
                break;

            case R.id.ll_purchases:
                presenterServices.showPurchases();
                break;

            case R.id.tvAddNewWeight:
                presenterServices.showWeightControl();
                break;
        }
    }

    /**
     * Presenter-facing view; each method looks up views by id on the current root, so it works
     * with whichever view instance is live.
     */
    private class PresenterCallback implements IPresenterServicesCallback {

        @Override
        public void setWeight(int weight, String lenghSystem) {
            View rootView = getView();
            // Guards against the presenter reporting after onDestroyView, when there is no view to
            // update.
            if (rootView == null) {
                return;
            }

            TextView tvWeight = ((TextView) rootView.findViewById(R.id.tvCurrentWeight));
            // Locale.US keeps the digits in ASCII form; for example, weight 60 with unit "kg"
            // shows "60 kg".
            tvWeight.setText(String.format(Locale.US, "%d %s", weight, lenghSystem));

            tvWeight = ((TextView) rootView.findViewById(R.id.tvWheelCurrentWeight));
            tvWeight.setText(String.valueOf(weight));

            // The wheel shows neighbours of the current value: for weight 60 the labels read 59,
            // 60 and 61.
            tvWeight = (TextView) rootView.findViewById(R.id.tvWheelLastWeight);
            tvWeight.setText(String.valueOf(weight - 1));

            tvWeight = ((TextView) rootView.findViewById(R.id.tvWheelNewWeight));
            tvWeight.setText(String.valueOf(weight + 1));
        }

        @Override
        public void setReferenceBookVisibility(boolean isFree) {
            View rootView = getView();
            if (rootView == null) {
                return;
            }

            rootView.findViewById(R.id.ll_reference_book_list)
                    .setVisibility(isFree ? View.VISIBLE : View.GONE);
        }
    }
}
