/*
 * Runs a timed two-phase pelvic floor workout on a Handler and drives the view through a weakly
 * held callback. onCreateView loads the current training on an io thread, then on the main thread
 * seeds the counters and posts the first tick. Four runnables form a state machine that hand off
 * to each other: squeeze/rest cycles at one-second ticks, a long break, then blocks of quick
 * squeezes at half-second ticks with ten-tick breaks between them, ending with saving the
 * completed training and a tracking event. Pause and resume remove or repost whichever runnable
 * currentTrainingStep names, and onDestroyView cancels everything.
 */
package com.ralvidor.babyinside.mvp.presenter.kegel;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.KegelTraining;
import com.ralvidor.babyinside.data.repository.RepositoryKegelTraining;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.mvp.view.IPresenterKegelTrainingCallback;
import com.ralvidor.babyinside.platform.locale.LocaleUtil;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class PresenterKegelTraining implements IPresenterKegelTraining {

    /**
     * Tick period of the first phase; both relax runnables also reschedule with it, so every break
     * count is in seconds.
     */
    private static final long FIRST_TRAINING_TICK_DELAY = 1000L;
    /**
     * Tick period of the quick-squeeze phase and the length of each pulse it starts, so one
     * squeeze plus one rest takes a second.
     */
    private static final long SECOND_TRAINING_TICK_DELAY = 500L;

    private final Context context;
    private final RepositoryKegelTraining repositoryKegelTraining;
    private final RepositoryLang repositoryLang;
    private final RepositoryPreferences repositoryPreferences;
    private final TrackerHelper trackerHelper;
    private CompositeDisposable compositeDisposable;
    /**
     * Held weakly so the presenter does not keep the view alive; every runnable stops rescheduling
     * itself once the referent is gone.
     */
    private WeakReference<IPresenterKegelTrainingCallback> refCallback;
    private Vibrator vibrator;

    private KegelTraining kegelTraining;
    /**
     * Whether the current tick is a squeeze, a rest between squeezes, or a longer break (Relax);
     * the runnables flip it at phase boundaries.
     */
    private ApproachKind currentApproachKind;
    private Handler handler;
    /**
     * Names the runnable in progress so pauseTraining and resumeTraining know which one to remove
     * or repost.
     */
    private TrainingStep currentTrainingStep = TrainingStep.Waiting;
    /**
     * Remaining units of the current interval: seconds left in a squeeze or rest during the first
     * phase, squeezes left in the current block during the second.
     */
    private int currentApproach;
    /**
     * Cycles left in the first phase, then blocks left in the second phase; each phase ends when
     * it reaches zero.
     */
    private int remindedApproachCount;
    /**
     * Break ticks left, counted down by both relax runnables.
     */
    private int relaxCount;
    /**
     * Index into getSecondTrainingDurations() of the block in progress.
     */
    private int currentApproachIndex;
    /**
     * Set while a pulse started by vibrate is running, so repeated vibrate calls on later ticks do
     * not restart it; cleared only by cancelVibration.
     */
    private boolean isVibrationStarted;
    /**
     * isStarted is set once the first tick is posted, isCompleted after the last block, isPaused
     * between pause and resume; pause and resume act only while started and not completed.
     */
    private boolean isStarted;
    private boolean isPaused;
    private boolean isCompleted;

    public PresenterKegelTraining(Context context, RepositoryKegelTraining repositoryKegelTraining,
                                  RepositoryLang repositoryLang, RepositoryPreferences repositoryPreferences,
                                  TrackerHelper trackerHelper) {
        this.context = context;
        this.repositoryKegelTraining = repositoryKegelTraining;
        this.repositoryLang = repositoryLang;
        this.repositoryPreferences = repositoryPreferences;
        this.trackerHelper = trackerHelper;
        compositeDisposable = new CompositeDisposable();
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A Handler built here posts to the looper of the constructing thread; all four runnables
        // are scheduled on it.
        handler = new Handler();
    }

    @Override
    public void onCreateView(IPresenterKegelTrainingCallback callback) {
        refCallback = new WeakReference<>(callback);
        // The subscription is kept in compositeDisposable so onDestroyView can dispose it; load
        // errors are only printed and leave the workout unstarted.
        compositeDisposable.add(repositoryKegelTraining.getCurrentTraining()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(training -> {
                    // doOnSuccess runs before the subscribe consumer, so the title is refreshed
                    // with the loaded level and day before the counters are seeded.
                    kegelTraining = training;
                    if (refCallback != null) refCallback.get().updateTitle();
                })
                .subscribe(training -> {
                    // Seed the first phase: a squeeze of getFirstTrainingDuration() seconds,
                    // repeated getFirstTrainingRepeatCount() times.
                    currentApproachKind = ApproachKind.Squeeze;
                    currentApproach = training.getFirstTrainingDuration();
                    remindedApproachCount = training.getFirstTrainingRepeatCount();
                    startTraining();
                }, Throwable::printStackTrace));
    }

    @Override
    public void onDestroyView() {
        // clear keeps the container usable, so a later onCreateView can add a new subscription;
        // queued runnables and vibration are stopped here and the state is reset for a new start.
        compositeDisposable.clear();
        handler.removeCallbacksAndMessages(null);
        cancelVibration();
        isStarted = false;
        isPaused = false;
        isCompleted = false;
        if (refCallback != null) refCallback.clear();
    }

    @Override
    public void onStopTrainingClick() {
        // The view is told to stop only when this call actually paused a running workout; a
        // paused, completed or unstarted workout leaves the view untouched.
        if (refCallback != null && refCallback.get() != null && pauseTraining()) {
            refCallback.get().stopTraining();
        }
    }

    @Override
    public void onResumePauseTrainingClick() {
        if (refCallback != null && refCallback.get() != null) {
            // Toggle: pauseTraining returns false when it cannot pause, and only then is a resume
            // tried; the button then shows the resulting isPaused.
            if (!pauseTraining()) resumeTraining();
            refCallback.get().updateResumePauseButton(isPaused);
        }
    }

    @Override
    public String getScreenTitle() {
        // Level and day fall back to 1 until the training has loaded.
        return getResources().getString(R.string.services_kegel_exercise_training_title_placeholder,
                kegelTraining == null ? 1 : kegelTraining.getLevel(),
                kegelTraining == null ? 1 : kegelTraining.getDay());
    }

    @Override
    public boolean isBreathTrainingAvailable() {
        return repositoryPreferences.getBreathTrainingPurchased();
    }

    @Override
    public void trackBannerLoaded() {
        trackerHelper.trackEvent(R.string.kegel_training_screen, R.string.kegel_training_screen_banner_loaded_event);
    }

    @Override
    public boolean resumeTraining() {
        boolean isResumed = false;

        // The runnable for the saved step is reposted at once, not after the remainder of the
        // interrupted tick.
        if (isStarted && !isCompleted && isPaused) {
            isPaused = false;
            isResumed = true;
            switch (currentTrainingStep){
                case FirstTraining:
                    // Restart the vibration cleared by pause, sized as currentApproach seconds in
                    // milliseconds.
                    vibrate(currentApproach * 1000L);
                    handler.post(firstTrainingRunnable);
                    break;
                case FirstTrainingRelax:
                    handler.post(firstTrainingRelaxRunnable);
                    break;
                case SecondTraining:
                    // In the quick phase a pulse is always half a second.
                    vibrate(SECOND_TRAINING_TICK_DELAY);
                    handler.post(secondTrainingRunnable);
                    break;
                case SecondTrainingRelax:
                    handler.post(secondTrainingRelaxRunnable);
                    break;
            }
        }
        return isResumed;
    }

    @Override
    public boolean pauseTraining() {
        // Pausing stops vibration and removes only the runnable for currentTrainingStep; the
        // counters stay as they are so resume continues from the same tick.
        if (isStarted && !isCompleted && !isPaused) {
            isPaused = true;
            cancelVibration();
            switch (currentTrainingStep){
                case FirstTraining:
                    handler.removeCallbacks(firstTrainingRunnable);
                    break;
                case FirstTrainingRelax:
                    handler.removeCallbacks(firstTrainingRelaxRunnable);
                    break;
                case SecondTraining:
                    handler.removeCallbacks(secondTrainingRunnable);
                    break;
                case SecondTrainingRelax:
                    handler.removeCallbacks(secondTrainingRelaxRunnable);
                    break;
            }
            return true;
        }
        return false;
    }

    private void startTraining() {
        isStarted = true;
        handler.post(firstTrainingRunnable);
    }

    private void vibrate(long duration) {
        // Zero or negative lengths are ignored, as is any call while a pulse started here is still
        // flagged as running.
        if (duration <= 0) return;
        if (!isVibrationStarted) {
            isVibrationStarted = true;
            // VibrationEffect one-shot at default amplitude on API 26 and up, the older long-based
            // vibrate below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));

            } else {
                vibrator.vibrate(duration);
            }
        }
    }

    private void cancelVibration() {
        // Clearing the flag lets the next vibrate call start a new pulse.
        isVibrationStarted = false;
        vibrator.cancel();
    }

    /**
     * First phase, one tick per second. With duration 3, rest 2, repeats 2: the squeeze shows 3,
     * 2, 1; the tick that finds the counter at 0 drops the repeat count to 1 and shows rest 2,
     * then 1; the next zero starts a new squeeze with a 3-second pulse. After the second squeeze
     * the count reaches 0 and the following tick hands over to the long break.
     */
    private Runnable firstTrainingRunnable = new Runnable() {
        @Override
        public void run() {
            // Both guards end the chain without rescheduling, so the loop stops until something
            // reposts it.
            if (kegelTraining == null) return;
            if (refCallback == null || refCallback.get() == null) return;

            currentTrainingStep = TrainingStep.FirstTraining;

            // No repeats left: set up the long break of getRelaxDuration() seconds and hand off
            // immediately to the relax runnable.
            if (remindedApproachCount - 1 < 0) {
                cancelVibration();
                relaxCount = kegelTraining.getRelaxDuration();
                currentApproachKind = ApproachKind.Relax;
                refCallback.get().updateTrainingInformation(
                        getResources().getString(R.string.services_kegel_exercise_training_info_rest_desctiption),
                        getResources().getQuantityString(R.plurals.plurals_seconds, kegelTraining.getRelaxDuration(),
                                kegelTraining.getRelaxDuration())
                );
                refCallback.get().updateCurrentApproachProgress(0, kegelTraining.getFirstTrainingRepeatCount(), false);
                handler.post(firstTrainingRelaxRunnable);
                return;
            }

            switch (currentApproachKind) {
                case Squeeze:
                    // Called on every squeeze tick, but only the first call starts a pulse
                    // covering the whole squeeze; later calls hit the isVibrationStarted guard.
                    vibrate(kegelTraining.getFirstTrainingDuration() * 1000);
                    // Counter exhausted: this tick ends the squeeze, counts one repetition and
                    // shows the start of the rest instead of 0.
                    if (currentApproach - 1 < 0) {
                        cancelVibration();
                        remindedApproachCount--;
                        currentApproach = kegelTraining.getFirstTrainingRelaxDuration();
                        currentApproachKind = ApproachKind.Rest;
                    }
                    break;
                case Rest:
                    // Rest ticks keep the vibrator off; at the end of the rest a new squeeze
                    // starts with its own full-length pulse.
                    cancelVibration();
                    if (currentApproach - 1 < 0) {
                        vibrate(kegelTraining.getFirstTrainingDuration() * 1000);
                        currentApproach = kegelTraining.getFirstTrainingDuration();
                        currentApproachKind = ApproachKind.Squeeze;
                    }
                    break;
            }

            refCallback.get().updateTrainingInformation(
                    getResources().getString(R.string.services_kegel_exercise_training_info_lets_go),
                    getResources().getString(R.string.services_kegel_exercise_training_info_squeeze,
                            kegelTraining.getFirstTrainingDuration())
                            + ", " +
                            getResources().getString(R.string.services_kegel_exercise_training_info_rest,
                                    kegelTraining.getFirstTrainingRelaxDuration())
            );
            // The post-decrement shows the value before counting down, so a 3-second interval
            // appears as 3, 2, 1 and the switch happens on the tick that would show 0.
            refCallback.get().updateCurrentApproach(
                    currentApproachKind == ApproachKind.Squeeze ?
                            getResources().getString(R.string.services_kegel_exercise_training_info_aproach_squeeze) :
                            getResources().getString(R.string.services_kegel_exercise_training_info_approach_rest),
                    currentApproach--,
                    currentApproachKind
            );
            refCallback.get().updateCurrentApproachProgress(remindedApproachCount, kegelTraining.getFirstTrainingRepeatCount(), true);

            // Reschedules itself; the chain continues until a hand-off, a guard or a pause removes
            // it.
            handler.postDelayed(this, FIRST_TRAINING_TICK_DELAY);
        }
    };

    /**
     * Long break after the first phase: shows relaxCount down to 1 at one-second ticks, then sets
     * up the second phase.
     */
    private Runnable firstTrainingRelaxRunnable = new Runnable() {
        @Override
        public void run() {
            if (kegelTraining == null) return;
            if (refCallback == null || refCallback.get() == null) return;

            currentTrainingStep = TrainingStep.FirstTrainingRelax;

            if (relaxCount - 1 < 0) {
                // The assignment inside the brackets resets the block index to 0 and reads the
                // first block's squeeze count; the number of blocks becomes the remaining-block
                // counter.
                currentApproach = kegelTraining.getSecondTrainingDurations()[currentApproachIndex = 0];
                currentApproachKind = ApproachKind.Squeeze;
                remindedApproachCount = kegelTraining.getSecondTrainingDurations().length;
                refCallback.get().updateCurrentApproachProgress(remindedApproachCount, remindedApproachCount, true);
                handler.post(secondTrainingRunnable);
                return;
            }

            refCallback.get().updateCurrentApproach(
                    getResources().getString(R.string.services_kegel_exercise_training_info_break),
                    relaxCount--,
                    currentApproachKind
            );

            handler.postDelayed(this, FIRST_TRAINING_TICK_DELAY);
        }
    };

    /**
     * Second phase at half-second ticks. Each Squeeze tick stops the pulse and uses up one
     * squeeze, each Rest tick starts a 500 ms pulse. With a block of 2 the ticks show rest 1,
     * squeeze 1, rest 0, and the fourth tick ends the block.
     */
    private final Runnable secondTrainingRunnable = new Runnable() {
        @Override
        public void run() {
            if (kegelTraining == null) return;
            if (refCallback == null || refCallback.get() == null) return;

            currentTrainingStep = TrainingStep.SecondTraining;

            // Block finished: one less block remains; when none do, the workout is marked complete
            // and saved, the view is told, and the tick chain is not rescheduled.
            if (currentApproach - 1 < 0) {
                remindedApproachCount--;
                if (remindedApproachCount - 1 < 0) {
                    isCompleted = true;
                    repositoryKegelTraining.saveCompletedTraining(
                            kegelTraining.getDay(),
                            kegelTraining.getLevel(),
                            kegelTraining.getTrainingDuration());
                    refCallback.get().completeTraining();
                    trackerHelper.trackEvent(R.string.kegel_training_screen,
                            R.string.kegel_training_screen_level_complete_event,
                            new HashMap<String, String>() {
                                {
                                    // The event's "level" parameter carries getTrainingsCount().
                                    put("level", String.valueOf(kegelTraining.getTrainingsCount()));
                                }
                            });
                    return;
                }

                // A fixed break of 10 ticks between blocks; ++currentApproachIndex stays in range
                // because at least one block remains at this point.
                relaxCount = 10;
                currentApproachKind = ApproachKind.Relax;
                currentApproach = kegelTraining.getSecondTrainingDurations()[++currentApproachIndex];
                refCallback.get().updateCurrentApproachProgress(0, kegelTraining.getSecondTrainingDurations().length, false);
                handler.post(secondTrainingRelaxRunnable);
                return;
            }

            switch (currentApproachKind) {
                case Squeeze:
                    cancelVibration();
                    currentApproach--;
                    currentApproachKind = ApproachKind.Rest;
                    break;
                case Rest:
                    vibrate(SECOND_TRAINING_TICK_DELAY);
                    currentApproachKind = ApproachKind.Squeeze;
                    break;
            }

            refCallback.get().updateTrainingInformation(
                    getResources().getString(R.string.services_kegel_exercise_training_info_lets_go),
                    getResources().getString(R.string.services_kegel_exercise_training_info_quick_squeeze)
            );
            refCallback.get().updateCurrentApproach(
                    currentApproachKind == ApproachKind.Squeeze ?
                            getResources().getString(R.string.services_kegel_exercise_training_info_aproach_squeeze) :
                            getResources().getString(R.string.services_kegel_exercise_training_info_approach_rest),
                    currentApproach,
                    currentApproachKind
            );

            handler.postDelayed(this, SECOND_TRAINING_TICK_DELAY);
        }
    };

    /**
     * Break between second-phase blocks, counting relaxCount down from 10 at one-second ticks; at
     * zero it restores Squeeze, shows the block progress, shows the button as not paused and hands
     * back to the quick-squeeze runnable.
     */
    private Runnable secondTrainingRelaxRunnable = new Runnable() {
        @Override
        public void run() {
            if (kegelTraining == null) return;
            if (refCallback == null || refCallback.get() == null) return;

            currentTrainingStep = TrainingStep.SecondTrainingRelax;

            if (relaxCount - 1 < 0) {
                currentApproachKind = ApproachKind.Squeeze;
                refCallback.get().updateCurrentApproachProgress(remindedApproachCount,
                        kegelTraining.getSecondTrainingDurations().length, true);
                refCallback.get().updateResumePauseButton(false);
                handler.post(secondTrainingRunnable);
                return;
            }

            refCallback.get().updateCurrentApproach(
                    getResources().getString(R.string.services_kegel_exercise_training_info_break),
                    relaxCount--,
                    currentApproachKind
            );

            handler.postDelayed(this, FIRST_TRAINING_TICK_DELAY);
        }
    };

    private Resources getResources(){
        // Resources are resolved on each call for the locale held by RepositoryLang.
        return LocaleUtil.getLocalizedResources(context, repositoryLang.getLocale());
    }

    /**
     * Waiting is the value before the first tick and has no runnable for pause or resume to act
     * on.
     */
    private enum TrainingStep {
        FirstTraining,
        FirstTrainingRelax,
        SecondTraining,
        SecondTrainingRelax,
        Waiting
    }
}
