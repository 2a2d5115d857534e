/*
 * Runs a Kegel training screen: the presenter drives the training and pushes every visible change
 * back through a PresenterCallback, while the fragment forwards button clicks and lifecycle events
 * to it. The presenter gets a new callback on each onCreateView and is detached in onDestroyView;
 * onStart resumes and onStop pauses the training. A Handler rebuilds the ad banner every
 * UPDATE_BANNER_DELAY while the view exists. Leaving is guarded by a confirmation dialog, and the
 * isBackAccept flag records that the user agreed, so the next back press is let through.
 */
package com.ralvidor.babyinside.ui.fragment.kegel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdSize;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelTraining;
import com.ralvidor.babyinside.mvp.view.IPresenterKegelTrainingCallback;
import com.ralvidor.babyinside.platform.AdViewCreator;
import com.ralvidor.babyinside.platform.ApplicationThemeUtil;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;
import com.ralvidor.babyinside.ui.navigation.BackButtonListener;

import javax.inject.Inject;

public class FragmentKegelTraining extends FragmentBase implements BackButtonListener {

    /**
     * Milliseconds, as Handler.postDelayed expects, so the banner is rebuilt every 10 seconds.
     */
    private static final long UPDATE_BANNER_DELAY = 10000;

    private ProgressBar pbCurrentApproach;
    private TextView tvLeftApproaches;
    private TextView tvLeftApproachesDescription;
    private TextView tvTrainingAction;
    private TextView tvTrainingDescription;
    private TextView tvEndTraining;
    private TextView tvResumePause;
    private TextView tvApproachTitle;
    private TextView tvApproachValue;
    private LinearLayout llApproachContainer;
    private RelativeLayout rlLeftApproaches;

    @Inject
    IPresenterKegelTraining presenterKegelTraining;

    private PresenterCallback presenterCallback;
    private Handler handler;
    /**
     * Set to true only after the user confirms leaving or acknowledges completion; while false,
     * onBackPressed swallows the back press and asks first.
     */
    private boolean isBackAccept;
    // Reloads the banner periodically while the view exists
    private Runnable updateBannerRunnable = new Runnable() {
        @Override
        public void run() {
            View rootView = getView();
            if (rootView != null) {
                // Each run builds a new ad view and adds it to the flBanner container.
                initAdsView(rootView);
            }

            // Reposts itself unconditionally; onDestroyView removes the callback when the view
            // goes away.
            handler.postDelayed(this, UPDATE_BANNER_DELAY);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than with the view, so it outlives view recreation;
        // onViewCreated posts to it and onDestroyView clears it.
        handler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kegel_training, container, false);
        tvTrainingDescription = view.findViewById(R.id.tvTrainingDescription);
        tvTrainingAction = view.findViewById(R.id.tvTrainingAction);
        pbCurrentApproach = view.findViewById(R.id.pbCurrentApproach);
        rlLeftApproaches = view.findViewById(R.id.rlLeftApproaches);
        tvLeftApproachesDescription = view.findViewById(R.id.tvLeftApproachesDescription);
        tvLeftApproaches = view.findViewById(R.id.tvLeftApproaches);
        llApproachContainer = view.findViewById(R.id.llApproachContainer);
        tvApproachTitle = view.findViewById(R.id.tvApproachTitle);
        tvApproachValue = view.findViewById(R.id.tvApproachValue);
        tvEndTraining = view.findViewById(R.id.tvEndTraining);
        tvResumePause = view.findViewById(R.id.tvResumePause);
        // Both buttons only notify the presenter; their text and state change later, when the
        // presenter calls back through updateResumePauseButton and the other callback methods.
        tvEndTraining.setOnClickListener(v -> presenterKegelTraining.onStopTrainingClick());
        tvResumePause.setOnClickListener(v -> presenterKegelTraining.onResumePauseTrainingClick());
        // The callback writes straight into the view fields assigned above, so it is passed only
        // after they are all set, and a fresh one is made for each new view.
        presenterKegelTraining.onCreateView(presenterCallback = new PresenterCallback());
        // Shows the first banner at once; the runnable started in onViewCreated replaces it after
        // the delay.
        initAdsView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler.postDelayed(updateBannerRunnable, UPDATE_BANNER_DELAY);
    }

    @Override
    public void onDestroyView() {
        // Removed before the presenter detaches so no banner rebuild is queued against a view that
        // is gone.
        handler.removeCallbacks(updateBannerRunnable);
        presenterKegelTraining.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Training runs only while the fragment is started: onStart resumes it and onStop pauses
        // it, so it halts when the screen is hidden.
        presenterKegelTraining.resumeTraining();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenterKegelTraining.pauseTraining();
    }

    @Override
    protected String getAppbarTitle() {
        return presenterKegelTraining.getScreenTitle();
    }

    @Override
    public boolean onBackPressed() {
        // Returning false lets normal back handling proceed once leaving was accepted.
        if (isBackAccept) {
            return false;
        }

        // Yes sets the flag before calling onBackPress(), so any later call to this method lets
        // the back press through; No clears it and only closes the dialog.
        showExitAlertDialog((di, i) -> {
            isBackAccept = true;
            di.dismiss();
            onBackPress();
        }, (di, i) -> {
            isBackAccept = false;
            di.dismiss();
        });

        // Consumes the back press while the dialog waits for an answer.
        return true;
    }

    private void initAdsView(@NonNull View view) {
        ViewGroup banner = view.findViewById(R.id.flBanner);
        // AdSize.BANNER is the standard 320x50 banner, matching the ad unit id resource used.
        new AdViewCreator(view.getContext())
                .setAdViewSize(AdSize.BANNER)
                .setAdUnitId(getString(R.string.admob_kegel_exercise_banner_id_320_50))
                .createAndAdd(banner, presenterKegelTraining.isBreathTrainingAvailable());
    }

    private void showExitAlertDialog(DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.common_warning)
                .setMessage(R.string.services_kegel_exercise_training_complete_dialog_warning)
                .setPositiveButton(R.string.common_yes, positiveListener)
                .setNegativeButton(R.string.common_no, negativeListener)
                .setCancelable(false)
                .show();
    }

    private class PresenterCallback implements IPresenterKegelTrainingCallback {
        @Override
        public void updateTitle() {
            FragmentKegelTraining.this.updateTitle(getView(), null);
        }

        @Override
        public void updateTrainingInformation(String description, String action) {
            tvTrainingDescription.setText(description);
            tvTrainingAction.setText(action);
        }

        @Override
        public void updateCurrentApproachProgress(int remindedApproachCount, int maxApproachCount, boolean visible) {
            pbCurrentApproach.setMax(maxApproachCount);
            // Progress counts approaches already done: with maxApproachCount 10 and
            // remindedApproachCount 3 the bar shows 7 of 10 and the label shows 3.
            pbCurrentApproach.setProgress(maxApproachCount - remindedApproachCount);
            tvLeftApproaches.setText(String.valueOf(remindedApproachCount));
            // One flag shows or hides the counter, its description, the bar and their container
            // together.
            tvLeftApproaches.setVisibility(visible ? View.VISIBLE : View.GONE);
            tvLeftApproachesDescription.setVisibility(visible ? View.VISIBLE : View.GONE);
            pbCurrentApproach.setVisibility(visible ? View.VISIBLE : View.GONE);
            rlLeftApproaches.setVisibility(!visible ? View.GONE : View.VISIBLE);
        }

        @Override
        public void updateResumePauseButton(boolean isPaused) {
            int nameResId = isPaused ? R.string.services_kegel_exercise_training_continue_button_title : R.string.services_kegel_exercise_training_pause_button_title;
            tvResumePause.setText(nameResId);
            // The selected state follows the paused state, and the text switches to continue while
            // paused and to pause while running.
            tvResumePause.setSelected(isPaused);
        }

        @Override
        public void updateCurrentApproach(String title, int value, IPresenterKegelTraining.ApproachKind approachKind) {
            // Stops here when no activity is attached, because the Rest branch reads a theme
            // attribute from the activity and the Relax branch reads resources.
            if (getLifecycleActivity() == null) {
                return;
            }

            // Only Relax replaces this value with the description text color; Rest and Squeeze
            // keep it for both text views.
            int contentColor = -1;
            switch (approachKind) {
                case Rest:
                    llApproachContainer.setBackgroundColor(ApplicationThemeUtil.getColorFromAttr(getLifecycleActivity(), R.attr.colorPrimaryDark));
                    break;

                case Squeeze:
                    llApproachContainer.setBackgroundResource(R.color.colorYellow);
                    break;

                case Relax:
                    contentColor = getResources().getColor(R.color.colorTextDescription);
                    llApproachContainer.setBackgroundResource(android.R.color.transparent);
                    break;
            }

            tvApproachTitle.setTextColor(contentColor);
            tvApproachValue.setTextColor(contentColor);
            tvApproachTitle.setText(title);
            tvApproachValue.setText(String.valueOf(value));
        }

        @Override
        public void stopTraining() {
            // Same dialog as the back press, but No also calls onResumePauseTrainingClick, the
            // call the pause button makes, before the dialog closes.
            showExitAlertDialog((di, i) -> {
                isBackAccept = true;
                di.dismiss();
                onBackPress();
            }, (di, i) -> {
                isBackAccept = false;
                di.dismiss();
                presenterKegelTraining.onResumePauseTrainingClick();
            });
        }

        @Override
        public void completeTraining() {
            // A single OK button on a dialog that cannot be cancelled, so the user must confirm;
            // this sets isBackAccept and then leaves the screen.
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.services_kegel_exercise_training_complete_dialog_title)
                    .setMessage(getString(R.string.services_kegel_exercise_training_complete_dialog_description))
                    .setCancelable(false)
                    .setPositiveButton(R.string.common_ok, (di, i) -> {
                        isBackAccept = true;
                        di.dismiss();
                        onBackPress();
                    })
                    .show();
        }
    }
}
