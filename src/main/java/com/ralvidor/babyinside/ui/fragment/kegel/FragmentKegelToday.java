/*
 * Shows today's Kegel training: level and day text, a row of ten status icons, classic and pulse
 * progress texts, and a start button whose clicks go to the presenter. onCreateView binds the
 * views and then registers a callback through which the presenter updates them. Through
 * setNextLevelEnable, the presenter decides whether the next training can start now. onDestroyView
 * only notifies the presenter.
 */
package com.ralvidor.babyinside.ui.fragment.kegel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelToday;
import com.ralvidor.babyinside.mvp.view.IPresenterKegelTodayCallback;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;

import javax.inject.Inject;

public class FragmentKegelToday extends FragmentBase {

    @Inject
    IPresenterKegelToday presenterKegelToday;

    private TextView tvLevelProgress;
    private TextView tvLevelProgressAcceptability;
    private LinearLayout llLevelImages;
    private TextView tvClassicExercise;
    private TextView tvPulse;
    private TextView tvStartTraining;
    private CardView cvNextTraining;
    private PresenterCallback presenterCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kegel_today, container, false);
        tvLevelProgress = view.findViewById(R.id.tvLevelProgress);
        tvLevelProgressAcceptability = view.findViewById(R.id.tvLevelProgressAcceptability);
        llLevelImages = view.findViewById(R.id.llLevelsImages);
        tvClassicExercise = view.findViewById(R.id.tvClassicExercise);
        tvPulse = view.findViewById(R.id.tvPulse);
        tvStartTraining = view.findViewById(R.id.tvStartTraining);
        cvNextTraining = view.findViewById(R.id.cvNextTraining);

        tvStartTraining.setOnClickListener(v -> presenterKegelToday.onStartClick());

        presenterKegelToday.onCreateView(presenterCallback = new PresenterCallback());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenterKegelToday.onDestroyView();
    }

    /**
     * Builds one square icon, using the same dimension for width and height. Its layout weight of
     * 1 lets the ten icons share the row set up in showLevel, and the switch picks the drawable
     * for the status.
     */
    private ImageView createLevelProgressView(LevelProgressImageType type) {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.height_kegel_training_progress_block),
                (int) getResources().getDimension(R.dimen.height_kegel_training_progress_block),
                1);
        layoutParams.setMarginStart((int) getResources().getDimension(R.dimen.margin_kegel_level_image));
        layoutParams.setMarginEnd((int) getResources().getDimension(R.dimen.margin_kegel_level_image));
        imageView.setLayoutParams(layoutParams);
        switch (type) {
            case LOCKED:
                imageView.setImageResource(R.drawable.ic_lock);
                break;
            case CURRENT:
                imageView.setImageResource(R.drawable.ic_yellow_rectangle);
                break;
            case COMPLETED:
                imageView.setImageResource(R.drawable.ic_green_ok);
                break;
        }
        return imageView;
    }

    private enum LevelProgressImageType {
        COMPLETED, CURRENT, LOCKED
    }

    private class PresenterCallback implements IPresenterKegelTodayCallback {
        @Override
        public void showClassicAndPulse(String classicExerciseProgress, String pulseProgress) {
            tvClassicExercise.setText(classicExerciseProgress);
            tvPulse.setText(pulseProgress);
        }

        @Override
        public void showLevel(int level, int day, boolean trainingComplete) {
            tvLevelProgress.setText(getString(R.string.services_kegel_exercise_today_level_progress, level, day));

            // Each call rebuilds the row from scratch: removeAllViews keeps icons from piling up
            // across calls, and the weight sum of 10 matches the fixed count of ten icons.
            llLevelImages.removeAllViews();
            llLevelImages.setWeightSum(10f);
            for (int i = 1; i <= 10; i++) {
                LevelProgressImageType levelProgressImageType;
                // Icons after the current day are locked and earlier ones completed; the current
                // day counts as completed only when trainingComplete is true. For day 4 and
                // trainingComplete false, that gives 3 completed, 1 current and 6 locked. Day 0
                // locks all ten, and a day above 10 marks all ten completed.
                if (i > day) {
                    levelProgressImageType = LevelProgressImageType.LOCKED;
                } else if (trainingComplete || i != day) {
                    levelProgressImageType = LevelProgressImageType.COMPLETED;
                } else {
                    levelProgressImageType = LevelProgressImageType.CURRENT;
                }
                llLevelImages.addView(createLevelProgressView(levelProgressImageType));
            }
        }

        @Override
        public void setNextLevelEnable(boolean enable) {
            tvStartTraining.setEnabled(enable);
            tvStartTraining.setText(enable
                    ? R.string.services_kegel_exercise_today_start_training
                    : R.string.services_kegel_exercise_today_next_training_tommorow);
            cvNextTraining.setVisibility(enable ? View.GONE : View.VISIBLE);
            tvLevelProgressAcceptability.setText(enable
                    ? R.string.services_kegel_exercise_today_next_training_available
                    : R.string.services_kegel_exercise_today_next_training_completed
            );
        }
    }
}
