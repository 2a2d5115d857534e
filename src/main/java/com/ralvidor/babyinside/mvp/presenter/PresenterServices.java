/*
 * Backs the services screen. While a view is attached, it listens to weight-control data and the
 * current locale and pushes the latest weight with its unit, and the reference book visibility, to
 * the view; each menu action is routed to the matching navigator. onCreateView must run before
 * anything reaches the view, and onDestroyView drops every subscription. The only state shared
 * across calls is the weak view reference and a flag saying whether any weekly weight entries
 * exist.
 */
package com.ralvidor.babyinside.mvp.presenter;

import android.content.Context;

import com.ralvidor.babyinside.data.model.weight.WeightControlData;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl;
import com.ralvidor.babyinside.mvp.view.IPresenterServicesCallback;
import com.ralvidor.babyinside.platform.locale.LocaleUtil;
import com.ralvidor.babyinside.presentation.navigation.navigators.CalendarNavigator;
import com.ralvidor.babyinside.presentation.navigation.navigators.KegelTrainingNavigator;
import com.ralvidor.babyinside.presentation.navigation.navigators.ReferenceBookNavigator;
import com.ralvidor.babyinside.presentation.navigation.navigators.WeightControlNavigator;
import com.ralvidor.babyinside.presentation.util.WeightControlSystemConverter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class PresenterServices implements IPresenterServices {

    private final CompositeDisposable compositeDisposable;
    private final Context context;
    private final RepositoryLang repositoryLang;
    private final RepositoryWeightControl repositoryWeightControl;
    private final CalendarNavigator calendarNavigator;
    private final KegelTrainingNavigator kegelTrainingNavigator;
    private final WeightControlNavigator weightControlNavigator;
    private final ReferenceBookNavigator referenceBookNavigator;
    /**
     * Weak so the presenter does not keep a destroyed view alive; each callback checks both the
     * reference and its target for null before using it.
     */
    private WeakReference<IPresenterServicesCallback> refCallback;
    /**
     * Stays false until the grouped weekly items first emit, so before that showWeightControl
     * opens the main weight screen.
     */
    private boolean isWeightControlItemsEmpty;

    public PresenterServices(Context context,
                             RepositoryLang repositoryLang,
                             RepositoryWeightControl repositoryWeightControl,
                             CalendarNavigator calendarNavigator,
                             WeightControlNavigator weightControlNavigator,
                             KegelTrainingNavigator kegelTrainingNavigator,
                             ReferenceBookNavigator referenceBookNavigator) {
        // Holds the subscriptions made in onCreateView so onDestroyView can cancel them together.
        this.compositeDisposable = new CompositeDisposable();

        this.context = context;
        this.repositoryLang = repositoryLang;
        this.repositoryWeightControl = repositoryWeightControl;
        this.calendarNavigator = calendarNavigator;
        this.kegelTrainingNavigator = kegelTrainingNavigator;
        this.weightControlNavigator = weightControlNavigator;
        this.referenceBookNavigator = referenceBookNavigator;
    }

    @Override
    public void onCreateView(IPresenterServicesCallback refCallback) {
        this.refCallback = new WeakReference<>(refCallback);

        // Three independent streams: the two repository reads run on the io scheduler, and all
        // three deliver results on the main thread, where the flag and the view are touched.
        compositeDisposable.addAll(
                repositoryWeightControl.getGroupedByWeekItems()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> isWeightControlItemsEmpty = data.isEmpty(), Throwable::printStackTrace),
                repositoryWeightControl.getLastItem()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(weightControl -> {
                            if (this.refCallback != null && this.refCallback.get() != null) {
                                // The unit comes from the type in the stored weight-control
                                // settings, resolved against a context localized to the app's
                                // chosen locale rather than the device one.
                                WeightControlData data = repositoryWeightControl.getData();
                                Context localizedContext =
                                        LocaleUtil.getLocalizedContext(context, repositoryLang.getLocale());
                                String unit =
                                        WeightControlSystemConverter.convertTypeToStrings(localizedContext,
                                                data.getType()).getWeight();

                                // The cast drops the fractional part, so a weight of 62.8 is shown
                                // as 62.
                                this.refCallback.get().setWeight((int) weightControl.getWeight(), unit);
                            }
                        }, Throwable::printStackTrace),
                repositoryLang.getCurrentLocaleObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(locale -> {
                            // Runs on each locale emission and sets the reference book entry's
                            // visibility from the language code alone.
                            if (this.refCallback != null && this.refCallback.get() != null) {
                                String localeLanguage = locale.getLanguage();
                                this.refCallback.get().setReferenceBookVisibility(isReferenceBookVisible(localeLanguage));
                            }
                        }, Throwable::printStackTrace)
        );
    }

    @Override
    public void onDestroyView() {
        // Unlike dispose, clear leaves the container usable, so a later onCreateView can subscribe
        // again on the same presenter.
        compositeDisposable.clear();
    }

    @Override
    public void showReferenceBookList() {
        referenceBookNavigator.showReferenceBookList();
    }

    @Override
    public void showCalendarAdvices() {
        calendarNavigator.showCalendarAdvices();
    }

    @Override
    public void showKegelExercise() {
        kegelTrainingNavigator.showKegelExercise();
    }

    @Override
    public void showWeightControl() {
        // With no weekly entries the user goes to the settings screen first, otherwise to the
        // weight overview; both calls pass false.
        if (isWeightControlItemsEmpty) {
            weightControlNavigator.showWeightControlSettings(false);
        } else {
            weightControlNavigator.showWeightControl(false);
        }
    }

    @Override
    public void showHospitalBagThings() {
        calendarNavigator.showHospitalBagThings();
    }

    @Override
    public void showPurchases() {
        calendarNavigator.showPurchases();
    }

    @Override
    public void showBreath() {
        calendarNavigator.showBreath();
    }

    @Override
    public void showTestScreen() {
    }

    /**
     * The reference book is hidden only for the language codes "et" and "th"; every other code
     * shows it.
     */
    private boolean isReferenceBookVisible(String lang) {
        return !lang.equals("et") && !lang.equals("th");
    }
}
