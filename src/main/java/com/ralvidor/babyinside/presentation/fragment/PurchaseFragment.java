/*
 * Shows a tabbed list of purchases, one tab per PurchaseType, with a banner ad and an add button,
 * and forwards each user action to the injected IPresenterPurchases. onCreate builds the tab
 * listener and presenter callback once. onCreateView wires the views and then hands the callback
 * to the presenter, which sends lists back through setThings and asks for edit dialogs through
 * showUpdatePurchaseDialog. Tab selections reach the presenter as a PurchaseType looked up by tab
 * position, and the add and edit dialogs pass only non-empty text on to insertPurchase or
 * updatePurchase. onDestroyView detaches the presenter and cleans up the adapter.
 */
package com.ralvidor.babyinside.presentation.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.Purchase;
import com.ralvidor.babyinside.data.model.PurchaseType;
import com.ralvidor.babyinside.mvp.presenter.IPresenterPurchases;
import com.ralvidor.babyinside.mvp.view.IPresenterPurchasesCallback;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.platform.ads.AdViewSize;
import com.ralvidor.babyinside.presentation.adapters.AdapterPurchases;
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment;
import com.ralvidor.babyinside.presentation.util.AlertDialogUtil;
import com.ralvidor.babyinside.presentation.view.DividerItemDecorator;
import com.ralvidor.babyinside.presentation.view.TabLayoutObservable;

import java.util.List;

import javax.inject.Inject;

public class PurchaseFragment extends BaseFragment {

    /**
     * Set by PurchaseFragment_MembersInjector, which writes this package-private field directly;
     * it must be set before onCreateView, which uses it.
     */
    @Inject
    IPresenterPurchases presenterPurchases;

    @Inject
    AdViewCreatorProvider adViewCreatorProvider;

    private AdapterPurchases adapterPurchases;
    private TextView tvEmptyView;
    private RecyclerView rvItems;
    private TabLayoutObservable tlPurchasesTypes;
    /**
     * Created in onCreate rather than per view, so the same listener and callback objects serve
     * every view this fragment inflates.
     */
    private TabSelectedListener tabSelectedListener;
    private PresenterCallback presenterCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabSelectedListener = new TabSelectedListener();
        presenterCallback = new PresenterCallback();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hospital_bag_things, container, false);

        initViews(view);
        // Runs after initViews so the adapter, list and empty view exist before the presenter can
        // push data through the callback.
        presenterPurchases.onCreateView(presenterCallback);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told the view is gone before the adapter built in initViews is cleaned
        // up; the next onCreateView builds a new adapter.
        presenterPurchases.onDestroyView();

        adapterPurchases.cleanUp();
    }

    @Override
    protected String getAppbarTitle() {
        return getString(R.string.purchases_title);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Only the add button is handled here; other ids do nothing beyond what the base class
        // does with the click.
        if (view.getId() == R.id.fabAddNewThing) {
            // Opens an input dialog with blank initial text and upper-cased title and button
            // labels.
            AlertDialogUtil.showInputAlertDialog(
                    getActivity(),
                    getString(R.string.common_add).toUpperCase(),
                    getString(R.string.common_ok).toUpperCase(),
                    getString(R.string.common_cancel).toUpperCase(),
                    "",
                    getString(R.string.hostpital_bag_thing_dialog_input_hint),
                    new AlertDialogUtil.DialogClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, String input) {
                            // TextUtils.isEmpty is true only for null or zero length, so text made
                            // of spaces is accepted; empty input shows a toast and returns before
                            // dismiss, so insertPurchase is not called.
                            if (TextUtils.isEmpty(input)) {
                                Toast.makeText(getActivity(), R.string.hostpital_bag_thing_dialog_empty_input, Toast.LENGTH_LONG).show();
                                return;
                            }
                            dialogInterface.dismiss();
                            presenterPurchases.insertPurchase(input);
                        }
                    }
            );
        }
    }

    private void initViews(View view) {
        tvEmptyView = view.findViewById(R.id.tvEmptyView);
        rvItems = view.findViewById(R.id.rvItems);
        // Vertical list with a 1-wide divider in the light primary colour between rows.
        rvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        rvItems.addItemDecoration(new DividerItemDecorator.Builder(getContext())
                .width(1)
                .color(getResources().getColor(R.color.colorPrimaryLight))
                .build());
        // The adapter is given the same presenter instance the fragment uses.
        adapterPurchases = new AdapterPurchases(presenterPurchases);
        rvItems.setAdapter(adapterPurchases);

        initTabLayout(view);
        initAdsView(view);
        // The fragment itself is the click listener; onClick filters by view id.
        view.findViewById(R.id.fabAddNewThing).setOnClickListener(this);
    }

    private void initTabLayout(View view) {
        tlPurchasesTypes = view.findViewById(R.id.tlStages);
        // The listener is attached before any tab is added, so the selection that addTab makes for
        // Clothing below can reach the presenter as the starting type.
        tlPurchasesTypes.addOnTabSelectedListener(tabSelectedListener);

        // Tabs are added in PurchaseType.values() order, so each tab's position equals its enum
        // ordinal; TabSelectedListener depends on this to turn a position back into a type. Any
        // type without its own case gets the other title.
        for (PurchaseType purchaseType : PurchaseType.values()) {
            String purchaseTypeTitle;
            switch (purchaseType) {
                case Clothing:
                    purchaseTypeTitle = getString(R.string.purchases_clothing_tab_title);
                    break;
                case Health:
                    purchaseTypeTitle = getString(R.string.purchases_health_tab_title);
                    break;
                case Bathing:
                    purchaseTypeTitle = getString(R.string.purchases_bathing_tab_title);
                    break;
                case Swaddling:
                    purchaseTypeTitle = getString(R.string.purchases_swaddling_tab_title);
                    break;
                case Feeding:
                    purchaseTypeTitle = getString(R.string.purchases_feeding_tab_title);
                    break;
                case ForHome:
                    purchaseTypeTitle = getString(R.string.purchases_for_home_tab_title);
                    break;
                case ForTheStreet:
                    purchaseTypeTitle = getString(R.string.purchases_for_the_street_tab_title);
                    break;
                default:
                    purchaseTypeTitle = getString(R.string.purchases_other_tab_title);
            }
            TabLayout.Tab newTab = tlPurchasesTypes.newTab();
            newTab.setText(purchaseTypeTitle);
            // Only the Clothing tab is added as selected, making it the tab shown first.
            tlPurchasesTypes.addTab(newTab, purchaseType == PurchaseType.Clothing);
        }
    }

    /**
     * Builds a banner-sized ad view from a fresh builder and places it in the flBanner container.
     */
    private void initAdsView(View view) {
        adViewCreatorProvider
                .get()
                .setSize(AdViewSize.Banner)
                .build()
                .create(view.findViewById(R.id.flBanner));
    }

    private class TabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The position indexes values() directly: because tabs were added in enum order,
            // position 0 gives the first constant, position 2 the third, and so on.
            int stage = tab.getPosition();
            presenterPurchases.onPurchaseTypeChange(PurchaseType.values()[stage]);
        }

        /**
         * Unselecting or reselecting a tab does not notify the presenter, so tapping the current
         * tab reloads nothing.
         */
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    private class PresenterCallback implements IPresenterPurchasesCallback {

        @Override
        public void setThings(List<Purchase> purchases) {
            // Expects a non-null list. An empty list shows tvEmptyView and hides the RecyclerView,
            // any other list does the reverse; the adapter receives the list in both cases.
            if (purchases.isEmpty()) {
                PurchaseFragment.this.tvEmptyView.setVisibility(View.VISIBLE);
                PurchaseFragment.this.rvItems.setVisibility(View.GONE);
            } else {
                PurchaseFragment.this.tvEmptyView.setVisibility(View.GONE);
                PurchaseFragment.this.rvItems.setVisibility(View.VISIBLE);
            }
            adapterPurchases.setItems(purchases);
        }

        @Override
        public void showUpdatePurchaseDialog(Purchase purchase) {
            // Same dialog as the add flow, but titled for update and prefilled with the purchase's
            // current text from getThing().
            AlertDialogUtil.showInputAlertDialog(
                    getActivity(),
                    getString(R.string.hostpital_bag_thing_dialog_update_title).toUpperCase(),
                    getString(R.string.common_ok).toUpperCase(),
                    getString(R.string.common_cancel).toUpperCase(),
                    purchase.getThing(),
                    getString(R.string.hostpital_bag_thing_dialog_input_hint),
                    new AlertDialogUtil.DialogClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, String input1) {
                            // Same empty check as the add dialog; accepted text goes to
                            // updatePurchase as a new Purchase built from the original purchase
                            // and the entered text.
                            if (TextUtils.isEmpty(input1)) {
                                Toast.makeText(getActivity(), R.string.hostpital_bag_thing_dialog_empty_input, Toast.LENGTH_LONG).show();
                                return;
                            }
                            dialogInterface.dismiss();
                            presenterPurchases.updatePurchase(new Purchase(purchase, input1));
                        }
                    }
            );
        }
    }
}
