/*
 * Callbacks to show the purchase list and open an edit dialog for one purchase.
 */
package com.ralvidor.babyinside.mvp.view;

import com.ralvidor.babyinside.data.model.Purchase;

import java.util.List;

public interface IPresenterPurchasesCallback {
    void setThings(List<Purchase> things);
    void showUpdatePurchaseDialog(Purchase purchase);
}
