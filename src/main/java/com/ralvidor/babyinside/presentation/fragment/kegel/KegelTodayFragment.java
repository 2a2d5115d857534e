/*
 * Shows today's Kegel training status: the current level and day, a row of ten day markers, the
 * exercise texts and a start button. onCreateView binds the views, sends start clicks to the
 * injected presenter, and registers a private callback through which the presenter pushes all
 * displayed data. showLevel rebuilds the marker row from scratch on every call, using
 * createLevelProgressView to make one sized image per day. setNextLevelEnable switches the button,
 * its label, the next-training card and the status text together, so these always agree.
 * onDestroyView tells the presenter to detach, this time without passing the callback.
 */
package com.ralvidor.babyinside.presentation.fragment.kegel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelToday;
import com.ralvidor.babyinside.mvp.view.IPresenterKegelTodayCallback;
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment;

import javax.inject.Inject;

public class KegelTodayFragment extends BaseFragment {
    @Inject
    IPresenterKegelToday presenterKegelToday;

    private TextView tvLevelProgress;
    private TextView tvLevelProgressAcceptability;
    private TextView tvClassicExercise;
    private TextView tvPulse;
    private TextView tvStartTraining;
    private CardView cvNextTraining;
    private LinearLayout llLevelImages;

    private PresenterCallback presenterCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kegel_today, container, false);

        tvLevelProgress = view.findViewById(R.id.tvLevelProgress);
        tvLevelProgressAcceptability = view.findViewById(R.id.tvLevelProgressAcceptability);
        llLevelImages = view.findViewById(R.id.llLevelsImages);
        tvClassicExercise = view.findViewById(R.id.tvClassicExercise);
        tvPulse = view.findViewById(R.id.tvPulse);
        tvStartTraining = view.findViewById(R.id.tvStartTraining);
        cvNextTraining = view.findViewById(R.id.cvNextTraining);

        // The button does nothing locally; any reaction comes from the presenter, for example
        // through setNextLevelEnable.
        tvStartTraining.setOnClickListener(v -> {
            presenterKegelToday.onStartClick();
        });

        // The views are bound before the presenter gets the callback, since it may call showLevel
        // or other methods right away.
        presenterCallback = new PresenterCallback();
        presenterKegelToday.onCreateView(presenterCallback);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenterKegelToday.onDestroyView();
    }

    /**
     * These are the three looks a day marker can have, and they are chosen in showLevel.
     */
    private enum LevelProgressImageType {
        COMPLETED, CURRENT, LOCKED,
    }

    /**
     * Builds one marker as a square whose width and height come from the same dimension, with
     * equal start and end margins and a layout weight of 1.
     */
    private ImageView createLevelProgressView(LevelProgressImageType imageType) {
        ImageView imageView = new ImageView(getContext());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.height_kegel_training_progress_block), (int) getResources().getDimension(R.dimen.height_kegel_training_progress_block), 1f);
        params.setMarginStart((int) getResources().getDimension(R.dimen.margin_kegel_level_image));
        params.setMarginEnd((int) getResources().getDimension(R.dimen.margin_kegel_level_image));
        imageView.setLayoutParams(params);

        // There is no default case, because each of the three enum values sets its own drawable.
        switch (imageType) {
            case COMPLETED:
                imageView.setImageResource(R.drawable.ic_green_ok);
                break;
            case CURRENT:
                imageView.setImageResource(R.drawable.ic_yellow_rectangle);
                break;
            case LOCKED:
                imageView.setImageResource(R.drawable.ic_lock);
                break;
        }
        return imageView;
    }

    private class PresenterCallback implements IPresenterKegelTodayCallback {
        @Override
        public void showClassicAndPulse(String classicExercise, String pulse) {
            tvClassicExercise.setText(classicExercise);
            tvPulse.setText(pulse);
        }

        @Override
        public void showLevel(int level, int currentDay, boolean isCurrentDayComplete) {
            // The string is formatted with the level first and then the current day.
            tvLevelProgress.setText(getString(R.string.services_kegel_exercise_today_level_progress, level, currentDay));
            // The old markers are cleared first, so repeated calls replace the row instead of
            // adding another ten images.
            llLevelImages.removeAllViews();
            // Ten markers of weight 1 each fill a weight sum of 10.
            llLevelImages.setWeightSum(10f);
            // one image per day of the level
            for (int i = 1; i <= 10; i++) {
                LevelProgressImageType imageType;
                // Days up to currentDay are done, except that the current day shows as CURRENT
                // while it is unfinished. For example, with currentDay = 4 and the day unfinished,
                // days 1 to 3 are COMPLETED, day 4 is CURRENT and days 5 to 10 are LOCKED. With
                // currentDay = 0 all ten are LOCKED, and with a value above 10 all ten are
                // COMPLETED.
                if (i <= currentDay) {
                    if (!isCurrentDayComplete && i == currentDay) {
                        imageType = LevelProgressImageType.CURRENT;
                    } else {
                        imageType = LevelProgressImageType.COMPLETED;
                    }
                } else {
                    imageType = LevelProgressImageType.LOCKED;
                }

                llLevelImages.addView(createLevelProgressView(imageType));
            }
        }

        @Override
        public void setNextLevelEnable(boolean isNewLevelAvailable) {
            // When a new level is available, the button is enabled and the next-training card is
            // hidden. Otherwise the button is disabled and the card is shown.
            tvStartTraining.setEnabled(isNewLevelAvailable);
            tvStartTraining.setText(isNewLevelAvailable ? R.string.services_kegel_exercise_today_start_training :
                    R.string.services_kegel_exercise_today_next_training_tommorow);
            cvNextTraining.setVisibility(isNewLevelAvailable ? View.GONE : View.VISIBLE);

            tvLevelProgressAcceptability.setText(isNewLevelAvailable ? R.string.services_kegel_exercise_today_next_training_available :
                    R.string.services_kegel_exercise_today_next_training_completed);
        }
    }
}
