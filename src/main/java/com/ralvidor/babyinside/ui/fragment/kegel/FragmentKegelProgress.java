/*
 * Shows the user's Kegel progress: totals, level, a course progress bar, a horizontal chart and a
 * reminder switch. onCreateView binds the views, sets up an initially empty chart adapter and
 * wires the switch to the presenter. Only then does it register a fresh callback, through which
 * the presenter pushes values into those views. onDestroyView hands that same callback back to the
 * presenter and drops it, so each new view gets a new callback.
 */
package com.ralvidor.babyinside.ui.fragment.kegel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelProgress;
import com.ralvidor.babyinside.mvp.view.IPresenterKegelProgressCallback;
import com.ralvidor.babyinside.ui.adapters.AdapterKegelProgress;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;
import com.ralvidor.babyinside.ui.view.NoScrollLinearLayoutManager;

import javax.inject.Inject;

public class FragmentKegelProgress extends FragmentBase {

    @Inject
    IPresenterKegelProgress presenterKegelProgress;

    private TextView tvTrainingsCount;
    private TextView tvTrainingProgress;
    private TextView tvAllDuration;
    private TextView tvLevel;
    private RecyclerView rvProgressChart;
    private ProgressBar pbCurrentApproach;
    private AdapterKegelProgress adapterKegelProgress;
    private SwitchCompat scEnableNotification;
    private CardView cvEnableNotificationContainer;
    private PresenterCallback presenterCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kegel_progress, container, false);
        tvTrainingProgress = view.findViewById(R.id.tvTrainingProgress);
        tvAllDuration = view.findViewById(R.id.tvAllDuration);
        tvTrainingsCount = view.findViewById(R.id.tvTrainingCount);
        tvLevel = view.findViewById(R.id.tvDay);
        pbCurrentApproach = view.findViewById(R.id.pbCurrentApproach);
        cvEnableNotificationContainer = view.findViewById(R.id.cvRemindNotificationContainer);
        scEnableNotification = view.findViewById(R.id.scEnableNotification);

        // Each chart item takes a tenth of the screen width after one margin: a 1080 px screen
        // with a 40 px margin gives (1080 - 40) / 10 = 104 px, truncated to int.
        float itemMargin = getResources().getDimension(R.dimen.top_view_item_distance);
        int itemWidth = (int) ((getResources().getDisplayMetrics().widthPixels - itemMargin) / 10f);
        // Starts with an empty array; real values arrive later through setProgress.
        adapterKegelProgress = new AdapterKegelProgress(inflater, new int[0], itemWidth);
        rvProgressChart = view.findViewById(R.id.lvProgressChart);
        rvProgressChart.setLayoutManager(new NoScrollLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvProgressChart.setAdapter(adapterKegelProgress);

        // This listener is set before the presenter gets its callback. A setChecked from
        // setTrainingNotificationSetting that changes the state therefore also reaches
        // onClickEnableRemindNotification.
        scEnableNotification.setOnCheckedChangeListener((buttonView, isChecked) -> presenterKegelProgress.onClickEnableRemindNotification(isChecked));

        presenterKegelProgress.onCreateView(presenterCallback = new PresenterCallback());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenterKegelProgress.onDestroyView(presenterCallback);
        presenterCallback = null;
    }

    /**
     * Non-static so it can reach the fragment's view fields, which onCreateView assigns before
     * this object is created.
     */
    private class PresenterCallback implements IPresenterKegelProgressCallback {
        @Override
        public void setDuration(String duration) {
            tvAllDuration.setText(duration);
        }

        @Override
        public void setTrainingCount(int trainingCount) {
            tvTrainingsCount.setText(String.valueOf(trainingCount));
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
        public void setCourseProgress(int progress) {
            // The same integer fills the formatted label and the bar; ProgressBar clamps it to its
            // own 0-to-max range, while the label shows the raw value.
            tvTrainingProgress.setText(getString(R.string.services_kegel_exercise_my_progress_trining_progress, progress));
            pbCurrentApproach.setProgress(progress);
        }

        @Override
        public void setTrainingNotificationSetting(boolean enable, boolean isChecked) {
            // enable decides whether the reminder card is shown at all, and isChecked sets the
            // switch inside it; the switch is set even while the card is hidden.
            cvEnableNotificationContainer.setVisibility(enable ? View.VISIBLE : View.GONE);
            scEnableNotification.setChecked(isChecked);
        }
    }
}
