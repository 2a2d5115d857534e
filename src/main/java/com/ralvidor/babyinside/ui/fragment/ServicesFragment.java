/*
 * Hosts the services menu: each tapped entry is passed to the presenter, which may push back the
 * current weight and whether the reference book entry shows. Click listeners and the presenter
 * callback are set in onCreateView, and the presenter is detached in onDestroyView. A navigator
 * over the child fragment manager is also available and is created on first request.
 */
package com.ralvidor.babyinside.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.mvp.presenter.IPresenterServices;
import com.ralvidor.babyinside.mvp.view.IPresenterServicesCallback;
import com.ralvidor.babyinside.ui.fragment.base.BaseFragment;
import com.ralvidor.babyinside.ui.navigation.BabyApplicationNavigator;

import java.util.Locale;

import javax.inject.Inject;

import ru.terrakok.cicerone.Navigator;

public class ServicesFragment extends BaseFragment {

    @Inject
    IPresenterServices presenterServices;

    private PresenterCallback presenterCallback;
    private Navigator navigator;

    public Navigator getNavigator() {
        // Created once and reused after that; it places screens into the flContent container
        // through the child fragment manager.
        if (navigator == null) {
            navigator = new BabyApplicationNavigator(getActivity(), getChildFragmentManager(), R.id.flContent);
        }
        return navigator;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_services, container, false);
        view.findViewById(R.id.ll_check_list).setOnClickListener(this);
        view.findViewById(R.id.ll_kegel).setOnClickListener(this);
        view.findViewById(R.id.ll_test_screen).setOnClickListener(this);
        view.findViewById(R.id.ll_reference_book_list).setOnClickListener(this);
        view.findViewById(R.id.ll_hospital_bag).setOnClickListener(this);
        view.findViewById(R.id.ll_purchases).setOnClickListener(this);
        view.findViewById(R.id.ll_breath_training).setOnClickListener(this);
        view.findViewById(R.id.tvAddNewWeight).setOnClickListener(this);
        // All listeners are set before the presenter is attached, so any update it sends right
        // away finds a complete view.
        presenterCallback = new PresenterCallback();
        presenterServices.onCreateView(presenterCallback);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attach in onCreateView, so the presenter holds the callback only while a
        // view exists.
        presenterServices.onDestroyView();
    }

    @Override
    public void onClick(View target) {
        super.onClick(target);
        // Each tappable row maps to one presenter action; a view id not listed falls through and
        // does nothing.
        switch (target.getId()) {
            case R.id.ll_check_list:
                presenterServices.showCalendarAdvices();
                break;
            case R.id.ll_kegel:
                presenterServices.showKegelExercise();
                break;
            case R.id.ll_test_screen:
                presenterServices.showTestScreen();
                break;
            case R.id.ll_reference_book_list:
                presenterServices.showReferenceBookList();
                break;
            case R.id.tvAddNewWeight:
                presenterServices.showWeightControl();
                break;
            case R.id.ll_hospital_bag:
                presenterServices.showHospitalBagThings();
                break;
            case R.id.ll_purchases:
                presenterServices.showPurchases();
                break;
            case R.id.ll_breath_training:
                presenterServices.showBreath();
                break;
        }
    }

    private class PresenterCallback implements IPresenterServicesCallback {

        @Override
        public void setWeight(int weight, String prefix) {
            // Example: weight 60 with prefix "kg" shows "60 kg", and the wheel shows 59, 60 and
            // 61; Locale.US keeps the %d digits in ASCII.
            final View view = getView();
            // Returns quietly when the fragment has no view, so a late presenter update is dropped
            // instead of touching missing views.
            if (view == null) {
                return;
            }
            ((TextView) view.findViewById(R.id.tvCurrentWeight)).setText(
                    String.format(Locale.US, "%d %s", weight, prefix)
            );
            ((TextView) view.findViewById(R.id.tvWheelCurrentWeight)).setText(String.valueOf(weight));
            ((TextView) view.findViewById(R.id.tvWheelLastWeight)).setText(String.valueOf(weight - 1));
            ((TextView) view.findViewById(R.id.tvWheelNewWeight)).setText(String.valueOf(weight + 1));
        }

        @Override
        public void setReferenceBookVisibility(boolean visible) {
            // Same no-view guard; hiding uses GONE, so the row takes no space in the layout.
            final View view = getView();
            if (view == null) {
                return;
            }
            view.findViewById(R.id.ll_reference_book_list).setVisibility(
                    visible ? View.VISIBLE : View.GONE
            );
        }
    }
}
