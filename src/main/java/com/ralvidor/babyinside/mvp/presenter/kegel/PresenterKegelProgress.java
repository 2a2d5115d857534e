/*
 * Feeds the Kegel progress screen from the training repository. onCreateView keeps the view only
 * through a weak reference and starts four independent reads, each on the io scheduler and
 * delivered on the main thread: whether reminders can be offered, the per-day level chart with the
 * training count, the total time trained, and the current level. Every result and every error
 * fallback reaches the view only while the reference still resolves, so a collected or detached
 * view just stops receiving updates. The reminder toggle is written straight back to the
 * repository.
 */
package com.ralvidor.babyinside.mvp.presenter.kegel;

import com.ralvidor.babyinside.data.model.CompletedKegelTraining;
import com.ralvidor.babyinside.data.repository.RepositoryKegelTraining;
import com.ralvidor.babyinside.mvp.view.IPresenterKegelProgressCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class PresenterKegelProgress implements IPresenterKegelProgress {

    private final RepositoryKegelTraining repositoryKegelTraining;

    /**
     * Weak so this presenter does not keep a destroyed view alive; replaced on each onCreateView
     * and cleared only by the matching onDestroyView.
     */
    private WeakReference<IPresenterKegelProgressCallback> refListener;
    private CompositeDisposable compositeDisposable;

    /**
     * Two formats let totals under an hour leave out the hour field; the duration subscriber picks
     * one per total.
     */
    private SimpleDateFormat trainingDurationMinuteDateFormat;
    private SimpleDateFormat trainingDurationHourDateFormat;

    public PresenterKegelProgress(RepositoryKegelTraining repositoryKegelTraining) {
        this.repositoryKegelTraining = repositoryKegelTraining;

        compositeDisposable = new CompositeDisposable();

        trainingDurationMinuteDateFormat = new SimpleDateFormat("mm:ss", Locale.US);
        trainingDurationHourDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        // durations are formatted as dates, so the device time zone must not shift them
        trainingDurationMinuteDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        trainingDurationHourDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void onCreateView(IPresenterKegelProgressCallback listener) {
        refListener = new WeakReference<>(listener);

        // The four subscriptions share one composite but are not combined, so a failure in one
        // only affects its own view fields.
        compositeDisposable.addAll(
            repositoryKegelTraining.getLastCompletedKegelTraining()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    completedTraining -> {
                        // The first flag is true once any training has been completed, meaning the
                        // result is not the EMPTY marker; the second is the stored reminder
                        // preference.
                        if (refListener != null && refListener.get() != null) {
                            refListener.get().setTrainingNotificationSetting(
                                completedTraining != CompletedKegelTraining.EMPTY,
                                repositoryKegelTraining.isRemindNotificationEnable()
                            );
                        }
                    },
                    e -> {
                        if (refListener != null && refListener.get() != null) {
                            // On failure the reminder switch is reported as both unavailable and
                            // off.
                            refListener.get().setTrainingNotificationSetting(false, false);
                        }
                    }
                ),
            repositoryKegelTraining.getCompletedKegelTrainings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(trainings -> {
                    // Fixed at ten slots, one per training day; a day past ten would overflow this
                    // array and send the stream to its error handler.
                    int[] progress = new int[10];
                    // This map sits after observeOn, so the grouping below runs on the main
                    // thread, not on the io scheduler.
                    Arrays.fill(progress, 0);

                    // One entry per completed day: the training of the highest level done that
                    // day. Its level fills the day's slot, so the sum counts the trainings done.
                    trainings.stream()
                        .collect(Collectors.groupingBy(
                            CompletedKegelTraining::getDay,
                            Collectors.maxBy((training1, training2) -> Integer.compare(training1.getLevel(), training2.getLevel())))
                        )
                        .values()
                        .stream().filter(Optional::isPresent)
                        .map(Optional::get)
                        .forEach(training -> progress[training.getDay() - 1] = training.getLevel());

                    // Example: trainings on day 1 at levels 1 and 2 and on day 2 at level 1 give
                    // [2, 1, 0, 0, 0, 0, 0, 0, 0, 0].
                    return progress;
                })
                .subscribe(
                    progress -> {
                        if (refListener != null && refListener.get() != null) {
                            // Each day's slot holds its highest level, so the sum counts completed trainings.
                            int sumProgressValues = IntStream.of(progress).sum();

                            refListener.get().setProgress(progress);
                            // The same sum drives both the training count and the course progress;
                            // for the example [2, 1, 0, ...] both receive 3.
                            refListener.get().setTrainingCount(sumProgressValues);
                            refListener.get().setCourseProgress(sumProgressValues);
                        }
                    },
                    e -> {
                        if (refListener != null && refListener.get() != null) {
                            // On failure the chart gets an empty array and course progress 0,
                            // while the training count is left as it was.
                            refListener.get().setProgress(new int[0]);
                            refListener.get().setCourseProgress(0);
                        }
                    }
                ),
            repositoryKegelTraining.getCompletedKegelTrainings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(completedTrainings -> {
                    // Summed in an int; the hour conversion below reads the total as milliseconds.
                    int sumOfDurations = 0;
                    for (CompletedKegelTraining completedTraining : completedTrainings) {
                        sumOfDurations += completedTraining.getDuration();
                    }
                    return sumOfDurations;
                })
                .subscribe(
                    sumOfDurations -> {
                        if (refListener != null && refListener.get() != null) {
                            long hours = TimeUnit.MILLISECONDS.toHours(sumOfDurations);

                            // Under one hour the hour field is dropped: 754000 ms gives 0 hours
                            // and prints 12:34, while 3723000 ms gives 1 hour and prints 01:02:03.
                            if (hours == 0) {
                                refListener.get().setDuration(trainingDurationMinuteDateFormat.format(new Date(sumOfDurations)));
                            } else {
                                refListener.get().setDuration(trainingDurationHourDateFormat.format(new Date(sumOfDurations)));
                            }
                        }
                    },
                    e -> {
                        if (refListener != null && refListener.get() != null) {
                            // The error fallback is the plain string 0, not a formatted time.
                            refListener.get().setDuration("0");
                        }
                    }
                ),
            repositoryKegelTraining.getCurrentTraining()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    currentKegelTraining -> {
                        if (refListener != null && refListener.get() != null) {
                            // Shows the level of the training currently assigned; 0 is sent if
                            // that read fails.
                            refListener.get().setLevel(currentKegelTraining.getLevel());
                        }
                    },
                    e -> {
                        if (refListener != null && refListener.get() != null) {
                            refListener.get().setLevel(0);
                        }
                    }
                )
        );
    }

    @Override
    public void onDestroyView(IPresenterKegelProgressCallback listener) {
        // Clears only when the view being destroyed is the one currently held, so a late teardown
        // of an old view cannot detach a newer one attached by a later onCreateView. The
        // subscriptions are not touched here; their later results are dropped once the reference
        // is empty.
        if (refListener != null && refListener.get() != null && refListener.get().equals(listener)) {
            refListener.clear();
        }
    }

    @Override
    public void onClickEnableRemindNotification(boolean isChecked) {
        // Only persists the flag; the view's switch is not refreshed here.
        repositoryKegelTraining.setRemindNotificationEnable(isChecked);
    }

}
