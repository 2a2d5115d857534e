/*
 * Prepares the Kegel today screen: on view creation it reads the current training, pairs it with
 * the last completed one, and fills the view with the level and day, whether today's training is
 * already done, localized descriptions of the classic and pulse exercises, and whether the
 * next-level button is enabled. The view is held weakly, and every update is skipped once it is
 * gone. Strings come from resources localized to the language stored in the language repository
 * rather than the device locale. The start button hands off to the shared training navigator.
 */
package com.ralvidor.babyinside.mvp.presenter.kegel;

import android.content.Context;
import android.content.res.Resources;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.CompletedKegelTraining;
import com.ralvidor.babyinside.data.model.ComposeKegelTraining;
import com.ralvidor.babyinside.data.model.KegelTraining;
import com.ralvidor.babyinside.data.repository.RepositoryKegelTraining;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.mvp.view.IPresenterKegelTodayCallback;
import com.ralvidor.babyinside.platform.locale.LocaleUtil;
import com.ralvidor.babyinside.presentation.navigation.navigators.KegelTrainingNavigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class PresenterKegelToday implements IPresenterKegelToday {
    private final KegelTrainingNavigator kegelTrainingNavigator;
    private final RepositoryKegelTraining repositoryKegelTraining;
    private final RepositoryLang repositoryLang;

    /**
     * Weak so a destroyed view is not retained; after onDestroyView clears it, incoming results
     * are discarded.
     */
    private WeakReference<IPresenterKegelTodayCallback> refCallback;
    private final CompositeDisposable compositeDisposable;

    /**
     * Base context for building localized resources on each string lookup.
     */
    private final Context context;

    public PresenterKegelToday(
        Context context,
        KegelTrainingNavigator kegelTrainingNavigator,
        RepositoryKegelTraining repositoryKegelTraining,
        RepositoryLang repositoryLang
    ) {
        this.context = context;
        this.kegelTrainingNavigator = kegelTrainingNavigator;
        this.repositoryKegelTraining = repositoryKegelTraining;
        this.repositoryLang = repositoryLang;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onCreateView(IPresenterKegelTodayCallback listener) {
        refCallback = new WeakReference<>(listener);

        // The last completed training is read only after the current one arrives, and the two
        // travel on together as one pair; the chain is subscribed on the io scheduler and delivers
        // to the view on the main thread.
        compositeDisposable.add(
            repositoryKegelTraining.getCurrentTraining()
                .flatMap(currentKegelTraining -> repositoryKegelTraining.getLastCompletedKegelTraining()
                    .map(lastCompletedKegelTraining -> new ComposeKegelTraining(lastCompletedKegelTraining, currentKegelTraining)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(composeKegelTraining -> {
                    KegelTraining kegelTraining = composeKegelTraining.getKegelTraining();
                    CompletedKegelTraining completedKegelTraining = composeKegelTraining.getCompletedKegelTraining();

                    // The pulse description below reads the first three entries, so this array
                    // must hold at least three durations.
                    int[] durations = kegelTraining.getSecondTrainingDurations();

                    if (refCallback != null && refCallback.get() != null) {
                        // The third argument marks today's training as done when the last
                        // completed training falls on the current day; for example, current day 4
                        // with last completed day 4 gives true, and with last completed day 3
                        // gives false.
                        refCallback.get().showLevel(
                            kegelTraining.getLevel(),
                            kegelTraining.getDay(),
                            completedKegelTraining.getDay() == kegelTraining.getDay()
                        );

                        // Both descriptions are format strings: the classic one takes the first
                        // training's duration, its relax duration and its repeat count, and the
                        // pulse one takes the three pulse durations.
                        refCallback.get().showClassicAndPulse(
                            getResources().getString(
                                R.string.services_kegel_exercise_today_classic,
                                kegelTraining.getFirstTrainingDuration(),
                                kegelTraining.getFirstTrainingRelaxDuration(),
                                kegelTraining.getFirstTrainingRepeatCount()
                            ),
                            getResources().getString(
                                R.string.services_kegel_exercise_today_pulse_level,
                                durations[0],
                                durations[1],
                                durations[2]
                            )
                        );

                        //показываем кнопку "следующий уровень" при условии, что
                        // - пользователь прогрес перешел на следующий день
                        // - либо пользователь повысил уровень в текущем дне
                        refCallback.get().setNextLevelEnable(
                            completedKegelTraining.getDay() != kegelTraining.getDay() || completedKegelTraining.getLevel() != kegelTraining.getLevel()
                        );
                    }
                }, Throwable::printStackTrace)
        );
    }

    @Override
    public void onDestroyView() {
        // refCallback is still null if onCreateView never ran.
        if (refCallback != null) {
            refCallback.clear();
        }
    }

    @Override
    public void onStartClick() {
        // Navigation goes through the shared training navigator rather than through the view.
        kegelTrainingNavigator.showKegelTraining();
    }

    private Resources getResources() {
        // Looked up for the stored locale on every call, so strings follow the language
        // repository's current setting instead of the device's.
        return LocaleUtil.getLocalizedResources(context, repositoryLang.getLocale());
    }
}
