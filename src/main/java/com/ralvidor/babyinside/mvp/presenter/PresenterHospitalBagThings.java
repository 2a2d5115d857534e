/*
 * Presenter for a hospital-bag checklist split into categories. The view attaches weakly in
 * onCreateView, which starts a subscription to the current category's items. Each emitted list is
 * sorted and pushed to the view. Switching category replaces that subscription. Edits, deletes,
 * check toggles and inserts are written through RepositoryHospitalBagThings on the io scheduler
 * with no result returned to the view. Every subscription lives in one CompositeDisposable that
 * onDestroyView clears.
 */
package com.ralvidor.babyinside.mvp.presenter;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.HospitalBagThing;
import com.ralvidor.babyinside.data.model.HospitalBagThingType;
import com.ralvidor.babyinside.data.repository.RepositoryHospitalBagThings;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.mvp.view.IPresenterHospitalBagThingsCallback;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Random;

public class PresenterHospitalBagThings implements IPresenterHospitalBagThings {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Handle to the current list subscription, kept so updateThings can drop it before subscribing
     * to another category.
     */
    private Disposable getThingsDisposable;

    private final RepositoryHospitalBagThings repositoryHospitalBagThings;
    private final RepositoryLang repositoryLang;
    private final RepositoryPreferences repositoryPreferences;
    private final TrackerHelper trackerHelper;

    private WeakReference<IPresenterHospitalBagThingsCallback> refCallback;

    /**
     * Category shown before the view picks one; new items are inserted into whichever category is
     * current.
     */
    private HospitalBagThingType currentThingType = HospitalBagThingType.AfterChildBirth;

    /**
     * Puts unchecked items before checked ones, and checked items in ascending id order. Two
     * unchecked items compare equal, and Collections.sort is stable, so unchecked items keep the
     * repository's order. For example, unchecked A, checked id 9, unchecked B, checked id 4 sorts
     * to A, B, 4, 9.
     */
    private final Comparator<HospitalBagThing> hospitalBagThingComparator = (o1, o2) ->
    {
        if (o1.isChecked() && o2.isChecked()) {
            return Long.compare(o1.getId(), o2.getId());
        } else if (o1.isChecked() && !o2.isChecked()) {
            return 1;
        } else if (!o1.isChecked() && o2.isChecked()) {
            return -1;
        } else return 0;
    };

    public PresenterHospitalBagThings(RepositoryHospitalBagThings repositoryHospitalBagThings,
                                      RepositoryLang repositoryLang,
                                      RepositoryPreferences repositoryPreferences,
                                      TrackerHelper trackerHelper) {
        this.repositoryHospitalBagThings = repositoryHospitalBagThings;
        this.repositoryLang = repositoryLang;
        this.repositoryPreferences = repositoryPreferences;
        this.trackerHelper = trackerHelper;
    }

    @Override
    public void onCreateView(IPresenterHospitalBagThingsCallback callback) {
        refCallback = new WeakReference<>(callback);

        // Subscribes immediately, so the view gets the current category's list as soon as it
        // attaches.
        updateThings();
    }

    @Override
    public void onDestroyView() {
        // clear disposes every running subscription but leaves the composite usable, so a later
        // onCreateView can subscribe again.
        compositeDisposable.clear();
    }

    @Override
    public void onBagThingTypeChange(HospitalBagThingType type) {
        this.currentThingType = type;

        updateThings();
    }

    @Override
    public void onChangeThingCheckedStatus(HospitalBagThing thing) {
        // Fire-and-forget write: the view list is not touched here, and any refresh has to arrive
        // through the getThingsByType stream.
        compositeDisposable.add(repositoryHospitalBagThings.changeThingCheckedStatus(thing)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Throwable::printStackTrace));
    }

    @Override
    public void onEditBagThingClick(HospitalBagThing thing) {
        if (refCallback != null && refCallback.get() != null) {
            refCallback.get().showUpdateThingDialog(thing);
        }
    }

    @Override
    public void onDeleteBagThingClick(HospitalBagThing thing) {
        compositeDisposable.add(repositoryHospitalBagThings.deleteThing(thing)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Throwable::printStackTrace));
    }

    @Override
    public void updateBagThing(HospitalBagThing thing) {
        // The tracker event is sent before the write and regardless of its outcome.
        trackerHelper.trackEvent(R.string.bag_hospital, R.string.bag_hospital_item_checked);
        compositeDisposable.add(repositoryHospitalBagThings.updateThing(thing)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Throwable::printStackTrace));
    }

    @Override
    public void insertBagThing(String thing) {
        // Double-brace initialization builds a one-entry map carrying the entered text as an event
        // parameter.
        trackerHelper.trackEvent(R.string.bag_hospital, R.string.bag_hospital_item_add, new HashMap<String, String>() {{
            put("text", thing);
        }});
        // The new item gets a random long id from a fresh Random, starts unchecked, and takes the
        // current category and language.
        compositeDisposable.add(repositoryHospitalBagThings.insertThing(new HospitalBagThing(new Random().nextLong(), thing, currentThingType, false, repositoryLang.getLang()))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Throwable::printStackTrace));
    }

    @Override
    public boolean isBreathTrainingAvailable() {
        return repositoryPreferences.getBreathTrainingPurchased();
    }

    private void updateThings() {
        // CompositeDisposable.remove also disposes the old subscription, so the previous
        // category's list stops reaching the view.
        if (getThingsDisposable != null) {
            compositeDisposable.remove(getThingsDisposable);
        }

        compositeDisposable.add(getThingsDisposable = repositoryHospitalBagThings.getThingsByType(currentThingType)
                .subscribeOn(Schedulers.io())
                .doOnNext(list -> Collections.sort(list, hospitalBagThingComparator))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(list -> refCallback != null && refCallback.get() != null)
                .subscribe(list -> refCallback.get().setThings(list), Throwable::printStackTrace));
    }
}
