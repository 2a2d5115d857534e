/*
 * Shows a Kegel course progress screen whose content is pushed in by an injected presenter rather
 * than pulled by the fragment. onCreateView inflates the layout, binds the views, sets up a
 * horizontal chart with an empty adapter, wires the reminder switch to the presenter, and then
 * registers a private callback with the presenter. The presenter fills the screen by calling that
 * callback, which writes straight into the views bound in onCreateView. onDestroyView hands the
 * same callback back to the presenter and drops the fragment's reference to it, so the callback is
 * only meant to be used between these two calls.
 */
package com.ralvidor.babyinside.presentation.fragment.kegel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelProgress;
import com.ralvidor.babyinside.mvp.view.IPresenterKegelProgressCallback;
import com.ralvidor.babyinside.presentation.adapters.AdapterKegelProgress;
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment;
import com.ralvidor.babyinside.presentation.view.NoScrollLinearLayoutManager;

import javax.inject.Inject;

public class KegelProgressFragment extends BaseFragment {
    @Inject
    IPresenterKegelProgress presenterKegelProgress;

    private TextView tvTrainingProgress;
    private TextView tvAllDuration;
    private TextView tvTrainingsCount;
    private TextView tvLevel;
    private ProgressBar pbCurrentApproach;
    private RecyclerView rvProgressChart;
    private CardView cvEnableNotificationContainer;
    private SwitchCompat scEnableNotification;
    private AdapterKegelProgress adapterKegelProgress;

    private PresenterCallback presenterCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kegel_progress, container, false);

        tvTrainingProgress = view.findViewById(R.id.tvTrainingProgress);
        tvAllDuration = view.findViewById(R.id.tvAllDuration);
        tvTrainingsCount = view.findViewById(R.id.tvTrainingCount);
        tvLevel = view.findViewById(R.id.tvDay);
        pbCurrentApproach = view.findViewById(R.id.pbCurrentApproach);
        cvEnableNotificationContainer = view.findViewById(R.id.cvRemindNotificationContainer);
        scEnableNotification = view.findViewById(R.id.scEnableNotification);

        // The screen width minus a dimension, divided into ten slots and truncated to an int. For
        // example, a width of 1080 px and a dimension of 40 px give (1080 - 40) / 10 = 104 px per
        // slot.
        int weekWidth = (int) ((getResources().getDisplayMetrics().widthPixels - getResources().getDimension(R.dimen.top_view_item_distance)) / 10f);
        // The adapter starts with an empty array and gets its real data later, when the presenter
        // calls setProgress.
        adapterKegelProgress = new AdapterKegelProgress(inflater, new int[0], weekWidth);

        rvProgressChart = view.findViewById(R.id.lvProgressChart);
        // Lays the chart out horizontally and not reversed, so the first array entry is drawn at
        // the start edge.
        rvProgressChart.setLayoutManager(new NoScrollLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvProgressChart.setAdapter(adapterKegelProgress);

        // A CompoundButton listener fires on any change of checked state, including the
        // programmatic setChecked in setTrainingNotificationSetting, so the presenter hears about
        // those changes too.
        scEnableNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {
            presenterKegelProgress.onClickEnableRemindNotification(isChecked);
        });

        // Every view field is assigned above this point, because the presenter may call back into
        // the views as soon as it receives the callback.
        presenterCallback = new PresenterCallback();
        presenterKegelProgress.onCreateView(presenterCallback);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The same callback instance that was registered is passed back, so the presenter gets the
        // exact object it stored.
        presenterKegelProgress.onDestroyView(presenterCallback);
        presenterCallback = null;
    }

    /**
     * An inner class, so each method writes to the enclosing fragment's view fields and resolves
     * strings through the fragment.
     */
    private class PresenterCallback implements IPresenterKegelProgressCallback {
        @Override
        public void setDuration(String timestamp) {
            tvAllDuration.setText(timestamp);
        }

        @Override
        public void setTrainingCount(int count) {
            tvTrainingsCount.setText(String.valueOf(count));
        }

        @Override
        public void setLevel(int level) {
            tvLevel.setText(String.valueOf(level));
        }

        @Override
        public void setProgress(int[] progress) {
            adapterKegelProgress.setItems(progress);
        }

        @Override
        public void setCourseProgress(int percent) {
            // The same percent value fills the formatted label and the bar, so both always show
            // one number.
            tvTrainingProgress.setText(getString(R.string.services_kegel_exercise_my_progress_trining_progress, percent));
            pbCurrentApproach.setProgress(percent);
        }

        @Override
        public void setTrainingNotificationSetting(boolean isVisible, boolean isEnable) {
            // Visibility and checked state are independent: the switch is updated even when its
            // card is hidden.
            cvEnableNotificationContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            scEnableNotification.setChecked(isEnable);
        }
    }
}
