/*
 * Contract for a presenter of a categorized purchase checklist. The view attaches through
 * onCreateView and leaves through onDestroyView. While attached, it picks the category shown, then
 * toggles, edits, deletes, updates or adds purchases, the last from plain text.
 */
package com.ralvidor.babyinside.mvp.presenter;

import com.ralvidor.babyinside.data.model.Purchase;
import com.ralvidor.babyinside.data.model.PurchaseType;
import com.ralvidor.babyinside.mvp.view.IPresenterPurchasesCallback;

public interface IPresenterPurchases {

    void onCreateView(IPresenterPurchasesCallback callback);

    void onDestroyView();

    void onPurchaseTypeChange(PurchaseType type);

    void onChangePurchaseCheckedStatus(Purchase thing);

    void onEditPurchaseClick(Purchase thing);

    void onDeletePurchaseClick(Purchase thing);

    void updatePurchase(Purchase changeCheckedStatus);

    void insertPurchase(String bagThing);
}
