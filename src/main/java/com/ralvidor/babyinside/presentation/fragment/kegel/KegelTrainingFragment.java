/*
 * Runs a live Kegel training screen, with an ad banner that is rebuilt every ten seconds. An
 * injected presenter drives all the training content through a private callback: texts, approach
 * progress, the phase color, the pause label, and the stop and complete dialogs. The training
 * follows the fragment's visibility, resuming in onStart and pausing in onStop. Back presses open
 * a confirmation dialog, and the isBackAccept flag lets a confirmed exit through without asking
 * again. A main-thread Handler created in onCreate schedules the banner refresh from
 * onViewCreated, and the refresh is cancelled in onDestroyView before the presenter is detached.
 */
package com.ralvidor.babyinside.presentation.fragment.kegel;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelTraining;
import com.ralvidor.babyinside.mvp.view.IPresenterKegelTrainingCallback;
import com.ralvidor.babyinside.platform.ApplicationThemeUtil;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.platform.ads.AdViewSize;
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment;
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener;

import javax.inject.Inject;

public class KegelTrainingFragment extends BaseFragment implements BackButtonListener {
    /**
     * The banner refresh period, in milliseconds (10 s).
     */
    private static final long UPDATE_BANNER_DELAY = 10000L;

    @Inject
    IPresenterKegelTraining presenterKegelTraining;
    @Inject
    AdViewCreatorProvider adViewCreatorProvider;

    /**
     * Created in onCreate with the no-argument Handler constructor, so it posts to the looper of
     * the thread that created the fragment.
     */
    private Handler handler;
    /**
     * Set to true once the user confirms leaving, so that the next back press is not intercepted.
     */
    private boolean isBackAccept;

    private TextView tvTrainingDescription;
    private TextView tvTrainingAction;
    private ProgressBar pbCurrentApproach;
    private LinearLayout llApproachContainer;
    private RelativeLayout rlLeftApproaches;
    private TextView tvLeftApproachesDescription;
    private TextView tvLeftApproaches;
    private TextView tvApproachTitle;
    private TextView tvApproachValue;
    private TextView tvEndTraining;
    private TextView tvResumePause;

    private PresenterCallback presenterCallback;

    /**
     * Rebuilds the banner every period and reposts itself. It is removed in onDestroyView, and it
     * skips only the rebuild when there is no view.
     */
    private final Runnable updateBannerRunnable = new Runnable() {
        @Override
        public void run() {
            View view = getView();
            if (view != null) {
                initAdsView(view);
            }
            // The runnable reposts itself even when there is no view, so only removeCallbacks
            // stops the cycle.
            handler.postDelayed(this, UPDATE_BANNER_DELAY);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so that it exists before onViewCreated posts the first refresh and before the
        // runnable reposts.
        handler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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

        tvEndTraining.setOnClickListener(v -> {
            presenterKegelTraining.onStopTrainingClick();
        });

        tvResumePause.setOnClickListener(v -> {
            presenterKegelTraining.onResumePauseTrainingClick();
        });

        presenterCallback = new PresenterCallback();
        presenterKegelTraining.onCreateView(presenterCallback);

        // The first banner is built at once; updateBannerRunnable rebuilds it later.
        initAdsView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first refresh runs one period after the view is created; the runnable schedules each
        // later one itself.
        handler.postDelayed(updateBannerRunnable, UPDATE_BANNER_DELAY);
    }

    @Override
    public void onDestroyView() {
        // Pending refreshes are removed before the view is torn down, so none can build a banner
        // for a destroyed view.
        handler.removeCallbacks(updateBannerRunnable);
        presenterKegelTraining.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with pauseTraining in onStop, so the training only runs while the fragment is
        // started.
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
        // The flag is set before onBackPress() in the confirm action, so if that call reaches this
        // method again it returns false instead of reopening the dialog.
        if (isBackAccept) {
            return false;
        }

        showExitAlertDialog((dialog, which) -> {
            isBackAccept = true;
            dialog.dismiss();
            onBackPress();
        }, (dialog, which) -> {
            isBackAccept = false;
            dialog.dismiss();
        });
        // Returns true even when showExitAlertDialog returned early because there was no context.
        return true;
    }

    /**
     * Builds a new banner into the flBanner container each time it is called, both from
     * onCreateView and from each refresh.
     */
    private void initAdsView(View view) {
        adViewCreatorProvider.get()
                .setSize(AdViewSize.Banner)
                .build()
                .create(((ViewGroup) view.findViewById(R.id.flBanner)));
    }

    private void showExitAlertDialog(DialogInterface.OnClickListener positiveAction,
                                     DialogInterface.OnClickListener negativeAction) {
        Context context = getContext();
        // With no context the fragment is not attached, so no dialog is shown and neither action
        // runs.
        if (context == null) {
            return;
        }

        // The dialog cannot be cancelled, so it only closes through one of the two buttons, and
        // each of them sets isBackAccept.
        new AlertDialog.Builder(context)
                .setTitle(R.string.common_warning)
                .setMessage(R.string.services_kegel_exercise_training_complete_dialog_warning)
                .setPositiveButton(R.string.common_yes, positiveAction)
                .setNegativeButton(R.string.common_no, negativeAction)
                .setCancelable(false)
                .show();
    }

    private class PresenterCallback implements IPresenterKegelTrainingCallback {
        @Override
        public void updateTitle() {
            // Passes the current root view and the presenter-supplied title to the base fragment's
            // updateTitle.
            KegelTrainingFragment.this.updateTitle(getView(), getAppbarTitle());
        }

        @Override
        public void updateTrainingInformation(String trainingDescription, String trainigAction) {
            tvTrainingDescription.setText(trainingDescription);
            tvTrainingAction.setText(trainigAction);
        }

        @Override
        public void updateCurrentApproachProgress(int remindedApproaches, int maxApproaches, boolean isVisible) {
            // The bar shows the approaches already done. For example, max = 10 and remaining = 3
            // give a progress of 7, while the label shows the remaining 3.
            pbCurrentApproach.setMax(maxApproaches);
            pbCurrentApproach.setProgress(maxApproaches - remindedApproaches);

            tvLeftApproaches.setText(String.valueOf(remindedApproaches));

            // One flag controls all four approach views, so they are shown or hidden together.
            tvLeftApproaches.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            tvLeftApproachesDescription.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            pbCurrentApproach.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            rlLeftApproaches.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void updateResumePauseButton(boolean isTrainingPause) {
            tvResumePause.setText(isTrainingPause ? R.string.services_kegel_exercise_training_continue_button_title :
                    R.string.services_kegel_exercise_training_pause_button_title);
            tvResumePause.setSelected(isTrainingPause);
        }

        @Override
        public void updateCurrentApproach(String approachDescription, int approachSecond, IPresenterKegelTraining.ApproachKind approachKind) {
            // The activity is needed for the theme attribute in the Rest case and for reading
            // resources, so the update is skipped while the fragment is detached.
            if (getActivity() == null) {
                return;
            }

            // White is the default text color. Only Relax switches to the description color, with
            // a transparent background.
            int textColor = Color.WHITE;
            switch (approachKind) {
                case Relax:
                    textColor = getResources().getColor(R.color.colorTextDescription);
                    llApproachContainer.setBackgroundResource(android.R.color.transparent);
                    break;
                case Squeeze:
                    textColor = Color.WHITE;
                    llApproachContainer.setBackgroundResource(R.color.colorYellow);
                    break;
                case Rest:
                    textColor = Color.WHITE;
                    // The Rest background is read from the activity theme's colorPrimaryDark
                    // attribute, not from a fixed color resource.
                    llApproachContainer.setBackgroundColor(ApplicationThemeUtil.getColorFromAttr(getActivity(), androidx.constraintlayout.widget.R.attr.colorPrimaryDark));
                    break;
            }

            tvApproachTitle.setTextColor(textColor);
            tvApproachValue.setTextColor(textColor);
            tvApproachTitle.setText(approachDescription);
            tvApproachValue.setText(String.valueOf(approachSecond));
        }

        @Override
        public void stopTraining() {
            // This uses the same dialog as a back press, but the negative action also calls
            // onResumePauseTrainingClick, the same presenter call as the pause button.
            showExitAlertDialog((dialog, which) -> {
                isBackAccept = true;
                dialog.dismiss();
                onBackPress();
            }, (dialog, which) -> {
                isBackAccept = false;
                dialog.dismiss();
                presenterKegelTraining.onResumePauseTrainingClick();
            });
        }

        @Override
        public void completeTraining() {
            Context context = getContext();
            if (context == null) {
                return;
            }

            // An OK-only dialog that cannot be cancelled, so the only way out is leaving the
            // screen, with isBackAccept set first.
            new AlertDialog.Builder(context)
                    .setTitle(R.string.services_kegel_exercise_training_complete_dialog_title)
                    .setMessage(getString(R.string.services_kegel_exercise_training_complete_dialog_description))
                    .setCancelable(false)
                    .setPositiveButton(R.string.common_ok, (dialog, which) -> {
                        isBackAccept = true;
                        dialog.dismiss();
                        onBackPress();
                    })
                    .show();
        }
    }
}
