/*
 * Shows a purchase checklist split into one tab per PurchaseType, with a banner ad and a button to
 * add entries. The fragment owns the views and forwards user actions to the injected presenter:
 * tab changes, add dialogs and edit dialogs. The presenter answers through the inner
 * PresenterCallback, either by pushing a list to show or by asking for an edit dialog. The
 * listener and callback are built in onCreate and the views in onCreateView. The presenter is
 * attached only after the views exist and is detached again in onDestroyView.
 */
package com.ralvidor.babyinside.ui.fragment;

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
import com.ralvidor.babyinside.ui.adapters.AdapterPurchases;
import com.ralvidor.babyinside.ui.fragment.base.BaseFragment;
import com.ralvidor.babyinside.ui.util.AlertDialogUtil;
import com.ralvidor.babyinside.ui.view.DividerItemDecorator;
import com.ralvidor.babyinside.ui.view.TabLayoutObservable;

import java.util.List;

import javax.inject.Inject;

public class PurchaseFragment extends BaseFragment {

    @Inject
    IPresenterPurchases presenterPurchases;
    @Inject
    AdViewCreatorProvider adViewCreatorProvider;
    private RecyclerView rvItems;
    private TextView tvEmptyView;
    private TabLayoutObservable tlPurchasesTypes;

    private PresenterCallback presenterCallback;
    private TabSelectedListener tabSelectedListener;
    private AdapterPurchases adapterPurchases;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers must exist before onCreateView, since initViews registers the tab listener
        // and the presenter receives the callback there.
        tabSelectedListener = new TabSelectedListener();
        presenterCallback = new PresenterCallback();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_hospital_bag_things, container, false);
        initViews(view);
        // Attached after initViews so that any list the presenter pushes at once finds the
        // RecyclerView, empty view and adapter already set.
        presenterPurchases.onCreateView(presenterCallback);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the presenter first stops further setThings calls into views being torn down;
        // adapterPurchases is only set in initViews, so this relies on onCreateView having run.
        presenterPurchases.onDestroyView();
        adapterPurchases.cleanUp();
    }

    @Override
    protected String getAppbarTitle() {
        return getString(R.string.purchases_title);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.fabAddNewThing) {
            // Opens an empty input dialog; the no-argument toUpperCase uses the device's default
            // locale for the titles.
            AlertDialogUtil.showInputAlertDialog(getActivity(),
                    getString(R.string.common_add).toUpperCase(),
                    getString(R.string.common_ok).toUpperCase(),
                    getString(R.string.common_cancel).toUpperCase(),
                    "",
                    getString(R.string.hostpital_bag_thing_dialog_input_hint),
                    new AlertDialogUtil.DialogClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, String inputText) {
                            // Empty text shows a toast and returns before dismiss, so this
                            // listener does not close the dialog; only non-empty text is inserted.
                            if (TextUtils.isEmpty(inputText)) {
                                Toast.makeText(getActivity(), R.string.hostpital_bag_thing_dialog_empty_input, Toast.LENGTH_LONG).show();
                                return;
                            }
                            dialog.dismiss();
                            presenterPurchases.insertPurchase(inputText);
                        }
                    }
            );
        }
    }

    private void initViews(@NonNull View view) {
        tvEmptyView = view.findViewById(R.id.tvEmptyView);
        rvItems = view.findViewById(R.id.rvItems);
        rvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        rvItems.addItemDecoration(
                new DividerItemDecorator.Builder(getContext())
                        .width(1f)
                        .color(getResources().getColor(R.color.colorPrimaryLight))
                        .build());
        // The adapter is given the presenter itself and is kept in a field so setThings and
        // onDestroyView can reach it.
        rvItems.setAdapter(adapterPurchases = new AdapterPurchases(presenterPurchases));
        initTabLayout(view);
        initAdsView(view);
        view.findViewById(R.id.fabAddNewThing).setOnClickListener(this);
    }

    private void initTabLayout(View view) {
        tlPurchasesTypes = view.findViewById(R.id.tlStages);
        // The listener is added before any tab, so selecting the Clothing tab while it is being
        // added can already reach the presenter.
        tlPurchasesTypes.addOnTabSelectedListener(tabSelectedListener);
        String title;
        // Tabs are added in PurchaseType.values() order, which is what lets TabSelectedListener
        // turn a tab position back into a type by index.
        for (PurchaseType type : PurchaseType.values()) {
            switch (type) {
                case Feeding:
                    title = getString(R.string.purchases_feeding_tab_title);
                    break;
                case ForTheStreet:
                    title = getString(R.string.purchases_for_the_street_tab_title);
                    break;
                case Health:
                    title = getString(R.string.purchases_health_tab_title);
                    break;
                case Bathing:
                    title = getString(R.string.purchases_bathing_tab_title);
                    break;
                case Swaddling:
                    title = getString(R.string.purchases_swaddling_tab_title);
                    break;
                case ForHome:
                    title = getString(R.string.purchases_for_home_tab_title);
                    break;
                case Clothing:
                    title = getString(R.string.purchases_clothing_tab_title);
                    break;
                // Any type without its own case falls back to the generic other title.
                default:
                    title = getString(R.string.purchases_other_tab_title);
                    break;
            }
            final TabLayout.Tab tab = tlPurchasesTypes.newTab();
            tab.setText(title);
            // Only the Clothing tab is added as selected, so it is the starting tab whatever its
            // place in the enum.
            tlPurchasesTypes.addTab(tab, type == PurchaseType.Clothing);
        }
    }

    private void initAdsView(View view) {
        // Builds a banner-sized ad view inside this layout's flBanner container.
        adViewCreatorProvider.get()
                .setSize(AdViewSize.Banner)
                .build()
                .create((ViewGroup) view.findViewById(R.id.flBanner));
    }

    private class TabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            // Example: the tab at position 2 maps to values()[2]; adding, removing or reordering
            // tabs without changing the enum the same way would break this mapping.
            presenterPurchases.onPurchaseTypeChange(PurchaseType.values()[position]);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            /*not implemented*/
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            /*not implemented*/
        }
    }

    private class PresenterCallback implements IPresenterPurchasesCallback {

        @Override
        public void setThings(@NonNull List<Purchase> purchases) {
            // An empty list shows the empty-state text instead of the list; the adapter still
            // receives the list in both cases.
            if (purchases.isEmpty()) {
                tvEmptyView.setVisibility(View.VISIBLE);
                rvItems.setVisibility(View.GONE);
            } else {
                tvEmptyView.setVisibility(View.GONE);
                rvItems.setVisibility(View.VISIBLE);
            }
            adapterPurchases.setItems(purchases);
        }

        @Override
        public void showUpdatePurchaseDialog(@NonNull final Purchase purchase) {
            // Prefills the dialog with the purchase's current thing text; the same empty-input
            // rule as the add dialog applies.
            AlertDialogUtil.showInputAlertDialog(getActivity(),
                    getString(R.string.hostpital_bag_thing_dialog_update_title).toUpperCase(),
                    getString(R.string.common_ok).toUpperCase(),
                    getString(R.string.common_cancel).toUpperCase(),
                    purchase.getThing(),
                    getString(R.string.hostpital_bag_thing_dialog_input_hint),
                    new AlertDialogUtil.DialogClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, String inputText) {
                            if (TextUtils.isEmpty(inputText)) {
                                Toast.makeText(getActivity(), R.string.hostpital_bag_thing_dialog_empty_input, Toast.LENGTH_LONG).show();
                                return;
                            }
                            dialog.dismiss();
                            // Passes the presenter a Purchase built from the original one and the
                            // edited text.
                            presenterPurchases.updatePurchase(new Purchase(purchase, inputText));
                        }
                    }
            );
        }
    }
}
