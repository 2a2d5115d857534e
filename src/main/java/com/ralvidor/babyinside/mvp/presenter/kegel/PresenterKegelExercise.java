/*
 * Coordinates the Kegel exercise container screen: it attaches the screen's navigator to a shared
 * training navigator, switches between the today and progress tabs, opens the info screen, reports
 * analytics events and reads whether breath training was purchased. While the view exists it also
 * listens to the repository's reminder stream and, on each emission, reschedules the next-day
 * reminder once at least one training has been completed. onCreateView must come before
 * onDestroyView, which tears down both the subscription and the navigator link.
 */
package com.ralvidor.babyinside.mvp.presenter.kegel;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.CompletedKegelTraining;
import com.ralvidor.babyinside.data.repository.RepositoryKegelTraining;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.platform.broadcast.manager.PregnancyBroadcastNotificationManager;
import com.ralvidor.babyinside.platform.broadcast.notification.UpdateNextDayKegel;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.presentation.navigation.navigators.KegelTrainingNavigator;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ru.terrakok.cicerone.Navigator;

public class PresenterKegelExercise implements IPresenterKegelExercise {
    private final KegelTrainingNavigator kegelTrainingNavigator;
    private final RepositoryKegelTraining repositoryKegelTraining;
    private final RepositoryPreferences repositoryPreferences;
    private final PregnancyBroadcastNotificationManager pregnancyBroadcastNotificationManager;

    /**
     * Holds the reminder subscription; it is cleared rather than disposed in onDestroyView, so the
     * same container can accept a new subscription when the view is created again.
     */
    private final CompositeDisposable compositeDisposable;

    private final TrackerHelper trackerHelper;


    public PresenterKegelExercise(KegelTrainingNavigator kegelTrainingNavigator,
                                  RepositoryKegelTraining repositoryKegelTraining,
                                  RepositoryPreferences repositoryPreferences,
                                  PregnancyBroadcastNotificationManager pregnancyBroadcastNotificationManager,
                                  TrackerHelper trackerHelper) {
        this.kegelTrainingNavigator = kegelTrainingNavigator;
        this.repositoryKegelTraining = repositoryKegelTraining;
        this.repositoryPreferences = repositoryPreferences;
        this.trackerHelper = trackerHelper;
        this.pregnancyBroadcastNotificationManager = pregnancyBroadcastNotificationManager;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onCreateView(Navigator navigator) {
        // Later navigation calls go through this navigator; it stays attached until onDestroyView
        // removes it.
        kegelTrainingNavigator.setNavigator(navigator);

        // Each reminder emission triggers a fresh read of the last completed training on the io
        // scheduler; with no observeOn, the notification manager is called on whatever thread that
        // read delivers on.
        compositeDisposable.add(repositoryKegelTraining.getRemindNotificationObservable()
            .flatMapSingle(empty -> repositoryKegelTraining.getLastCompletedKegelTraining().subscribeOn(Schedulers.io()))
            .subscribe(
                training -> {
                    // Compared by reference against the EMPTY marker: while nothing has been
                    // completed, no next-day reminder is scheduled.
                    if (training != CompletedKegelTraining.EMPTY) {
                        pregnancyBroadcastNotificationManager.run(UpdateNextDayKegel.INSTANCE);
                    }
                },
                Throwable::printStackTrace
            )
        );
    }

    @Override
    public void onDestroyView() {
        compositeDisposable.clear();
        kegelTrainingNavigator.removeNavigator();
    }

    @Override
    public void onTabSelected(int position) {
        // Only tab positions 0 (today) and 1 (progress) navigate; any other position is ignored.
        if (position == 0) {
            kegelTrainingNavigator.showKegelTodayTraining();
        } else if (position == 1) {
            kegelTrainingNavigator.showKegelProgressTraining();
        }
    }

    @Override
    public void onAppBarInfoClick() {
        kegelTrainingNavigator.showKegelInfo();
    }

    @Override
    public boolean isBreathTrainingAvailable() {
        // Read from preferences on every call, so a purchase made while the screen is open is seen
        // the next time.
        return repositoryPreferences.getBreathTrainingPurchased();
    }

    @Override
    public void trackScreenLoaded() {
        trackerHelper.trackEvent(R.string.kegel_training_screen, R.string.kegel_training_screen_show_event);
    }

    @Override
    public void trackBannerLoaded() {
        trackerHelper.trackEvent(R.string.kegel_training_screen, R.string.kegel_training_screen_banner_loaded_event);
    }
}
