/*
 * Presenter for a purchase checklist split into types. The view attaches weakly in onCreateView,
 * which starts a subscription to the current type's purchases. Each emitted list is sorted and
 * pushed to the view, and changing the type replaces that subscription. Toggles, edits, deletes
 * and inserts go through RepositoryPurchases on the io scheduler without feedback to the view. All
 * subscriptions share one CompositeDisposable, which onDestroyView clears.
 */
package com.ralvidor.babyinside.mvp.presenter;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.Purchase;
import com.ralvidor.babyinside.data.model.PurchaseType;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPurchases;
import com.ralvidor.babyinside.mvp.view.IPresenterPurchasesCallback;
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

public class PresenterPurchases implements IPresenterPurchases {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Kept so updatePurchases can dispose the previous type's subscription before starting a new
     * one.
     */
    private Disposable getPurchasesDisposable;

    private final RepositoryPurchases repositoryPurchases;
    private final RepositoryLang repositoryLang;
    private final TrackerHelper trackerHelper;

    private WeakReference<IPresenterPurchasesCallback> refCallback;

    /**
     * Type shown until the view picks another; inserted purchases take the current type.
     */
    private PurchaseType currentPurchaseType = PurchaseType.Clothing;

    /**
     * Unchecked purchases go first in repository order, since they compare equal under a stable
     * sort. Checked purchases follow, ordered by ascending id. For example, checked ids 7 and 2
     * end up as 2, 7 after all unchecked entries.
     */
    private final Comparator<Purchase> purchasesComparator = (o1, o2) ->
    {
        if (o1.isChecked() && o2.isChecked()) {
            return Long.compare(o1.getId(), o2.getId());
        } else if (o1.isChecked() && !o2.isChecked()) {
            return 1;
        } else if (!o1.isChecked() && o2.isChecked()) {
            return -1;
        } else return 0;
    };

    public PresenterPurchases(RepositoryPurchases repositoryPurchases,
                                      RepositoryLang repositoryLang,
                                      TrackerHelper trackerHelper) {
        this.repositoryPurchases = repositoryPurchases;
        this.repositoryLang = repositoryLang;
        this.trackerHelper = trackerHelper;
    }

    @Override
    public void onCreateView(IPresenterPurchasesCallback callback) {
        refCallback = new WeakReference<>(callback);

        // The list subscription starts as soon as the view attaches.
        updatePurchases();
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes the running subscriptions but keeps the composite reusable for the
        // next onCreateView.
        compositeDisposable.clear();
    }

    @Override
    public void onPurchaseTypeChange(PurchaseType type) {
        this.currentPurchaseType = type;

        updatePurchases();
    }

    @Override
    public void onChangePurchaseCheckedStatus(Purchase purchse) {
        // Nothing is sent back to the view; a changed list can only come through the
        // getPurchasesByType stream.
        compositeDisposable.add(repositoryPurchases.changeCheckedStatus(purchse)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Throwable::printStackTrace));
    }

    @Override
    public void onEditPurchaseClick(Purchase purchase) {
        if (refCallback != null && refCallback.get() != null) {
            refCallback.get().showUpdatePurchaseDialog(purchase);
        }
    }

    @Override
    public void onDeletePurchaseClick(Purchase purchase) {
        compositeDisposable.add(repositoryPurchases.delete(purchase)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Throwable::printStackTrace));
    }

    @Override
    public void updatePurchase(Purchase purchase) {
        // Logged before the update write runs, whether or not the write succeeds.
        trackerHelper.trackEvent(R.string.purchase, R.string.purchase_item_checked);
        compositeDisposable.add(repositoryPurchases.update(purchase)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Throwable::printStackTrace));
    }

    @Override
    public void insertPurchase(String purchase) {
        trackerHelper.trackEvent(R.string.purchase, R.string.purchase_item_add, new HashMap<String, String>() {{
            put("text", purchase);
        }});
        // A random long from a new Random becomes the id; the purchase starts unchecked in the
        // current type and language.
        compositeDisposable.add(repositoryPurchases.insert(new Purchase(new Random().nextLong(), purchase, currentPurchaseType, false, repositoryLang.getLang()))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Throwable::printStackTrace));
    }

    private void updatePurchases() {
        if (getPurchasesDisposable != null) {
            // remove disposes the old stream, so lists from the previous type no longer reach the
            // view.
            compositeDisposable.remove(getPurchasesDisposable);
        }
        compositeDisposable.add(getPurchasesDisposable = repositoryPurchases.getPurchasesByType(currentPurchaseType)
                .subscribeOn(Schedulers.io())
                .doOnNext(list -> Collections.sort(list, purchasesComparator))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(list -> refCallback != null && refCallback.get() != null)
                .subscribe(list -> refCallback.get().setThings(list), Throwable::printStackTrace));
    }
}
