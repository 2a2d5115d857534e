/*
 * Shows the purchase checklist: one tab per PurchaseType, a list of purchases for the selected
 * type, an empty-state text, a banner ad and an add button. It inflates the same layout resource
 * as the hospital-bag screen, so it finds the same view ids (tlStages, rvItems, fabAddNewThing,
 * flBanner). The injected presenter gets a PresenterCallback in onCreateView and uses it to push
 * lists or ask for an edit dialog. Tab changes and dialog input flow back through
 * onPurchaseTypeChange, insertPurchase and updatePurchase. Input dialogs come from
 * AlertDialogUtil.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.google.android.material.tabs.TabLayout;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.Purchase;
import com.ralvidor.babyinside.data.model.PurchaseType;
import com.ralvidor.babyinside.mvp.presenter.IPresenterPurchases;
import com.ralvidor.babyinside.mvp.view.IPresenterPurchasesCallback;
import com.ralvidor.babyinside.platform.AdViewCreator;
import com.ralvidor.babyinside.ui.adapters.AdapterPurchases;
import com.ralvidor.babyinside.ui.util.AlertDialogUtil;
import com.ralvidor.babyinside.ui.view.DividerItemDecorator;
import com.ralvidor.babyinside.ui.view.TabLayoutObservable;

import java.util.List;

import javax.inject.Inject;

public class FragmentPurchase extends FragmentBase {

    /**
     * Set by the members injector; it must be present before onCreateView, which builds the
     * adapter with it and registers the callback on it.
     */
    @Inject
    IPresenterPurchases presenterPurchases;

    /**
     * Created once in onCreate and reused each time the view is rebuilt, so the presenter always
     * receives the same callback object.
     */
    private PresenterCallback presenterCallback;
    private TabSelectedListener tabSelectedListener;

    private TextView tvEmptyView;
    private RecyclerView rvItems;
    private TabLayoutObservable tlPurchasesTypes;
    private AdapterPurchases adapterPurchases;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabSelectedListener = new TabSelectedListener();
        presenterCallback = new PresenterCallback();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_hospital_bag_things, container, false);
        initViews(v);
        // Called after initViews because setThings writes to tvEmptyView, rvItems and the adapter,
        // which are null until then.
        presenterPurchases.onCreateView(presenterCallback);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter before the adapter is cleaned up; the callback object survives to
        // the next onCreateView.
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
        // Only the add button is handled; other clicks go to FragmentBase.onClick above.
        if (v.getId() == R.id.fabAddNewThing) {
            AlertDialogUtil.showInputAlertDialog(
                    getLifecycleActivity()
                    ,   getString(R.string.common_add).toUpperCase()
                    ,   getString(R.string.common_ok).toUpperCase()
                    ,   getString(R.string.common_cancel).toUpperCase()
                    ,   ""
                    ,   getString(R.string.hostpital_bag_thing_dialog_input_hint)
                    ,   new AlertDialogUtil.DialogClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, String inputText) {
                            // Null or "" shows a toast and adds nothing; text of only spaces is
                            // not empty and is passed to insertPurchase as typed.
                            if (TextUtils.isEmpty(inputText)) {
                                Toast.makeText(
                                        getLifecycleActivity()
                                ,   R.string.hostpital_bag_thing_dialog_empty_input
                                ,   Toast.LENGTH_LONG
                                ).show();
                            } else {
                                dialog.dismiss();
                                presenterPurchases.insertPurchase(inputText);
                            }
                        }
                    }
            );
        }
    }

    private void initViews(View v) {
        tvEmptyView = v.findViewById(R.id.tvEmptyView);
        rvItems = v.findViewById(R.id.rvItems);
        rvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        rvItems.addItemDecoration(
                new DividerItemDecorator.Builder(getContext())
                        .width(1f)
                        .color(getResources().getColor(R.color.colorPrimaryLight))
                        .build()
        );
        // Stores the adapter for setThings and onDestroyView and hands it the presenter rather
        // than this fragment.
        rvItems.setAdapter(
                adapterPurchases = new AdapterPurchases(presenterPurchases)
        );
        initTabLayout(v);
        initAdsView(v);

        v.findViewById(R.id.fabAddNewThing).setOnClickListener(this);
    }

    private void initTabLayout(View v) {
        tlPurchasesTypes = v.findViewById(R.id.tlStages);
        tlPurchasesTypes.addOnTabSelectedListener(tabSelectedListener);
        // One tab per constant in values() order, so a tab's position equals the constant's
        // ordinal, which TabSelectedListener relies on.
        for (PurchaseType type : PurchaseType.values()) {
            String title;
            switch (type){
                case Clothing:
                    title = getString(R.string.purchases_clothing_tab_title);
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
                case Feeding:
                    title = getString(R.string.purchases_feeding_tab_title);
                break;
                case ForHome:
                    title = getString(R.string.purchases_for_home_tab_title);
                break;
                case ForTheStreet:
                    title = getString(R.string.purchases_for_the_street_tab_title);
                break;
                // Any constant not named above gets the generic "other" title.
                default:
                    title = getString(R.string.purchases_other_tab_title);
                break;
            }
            TabLayout.Tab tab = tlPurchasesTypes.newTab();
            tab.setText(title);
            // Only Clothing starts selected; the listener was registered above, before any tab was
            // added.
            tlPurchasesTypes.addTab(tab, type == PurchaseType.Clothing);
        }
    }

    private void initAdsView(View v) {
        AdViewCreator adViewCreator = new AdViewCreator(getContext());
        // Puts a BANNER-sized ad into flBanner, with the presenter's isBreathTrainingAvailable
        // result as createAndAdd's second argument.
        adViewCreator.setAdUnitId(getString(R.string.admob_today_banner_id_320_50))
                .setAdViewSize(AdSize.BANNER)
                .createAndAdd(
                        (ViewGroup)v.findViewById(R.id.flBanner)
                ,   presenterPurchases.isBreathTrainingAvailable()
                );
    }

    /**
     * An inner class using this fragment's view fields, which exist only between onCreateView and
     * onDestroyView.
     */
    private class PresenterCallback implements IPresenterPurchasesCallback {
        @Override
        public void setThings(List<Purchase> purchases) {
            // An empty list shows the empty text and hides the list; the adapter receives the list
            // in both cases.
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
        public void showUpdatePurchaseDialog(Purchase thing) {
            // Prefills the field with thing.getThing(). On OK, a Purchase built from the old one
            // and the new text goes to updatePurchase, while empty text only shows a toast.
            AlertDialogUtil.showInputAlertDialog(
                    FragmentPurchase.this.getLifecycleActivity()
            ,   FragmentPurchase.this.getString(R.string.hostpital_bag_thing_dialog_update_title).toUpperCase()
            ,   FragmentPurchase.this.getString(R.string.common_ok).toUpperCase()
            ,   FragmentPurchase.this.getString(R.string.common_cancel).toUpperCase()
            ,   thing.getThing()
            ,   FragmentPurchase.this.getString(R.string.hostpital_bag_thing_dialog_input_hint)
            ,   new AlertDialogUtil.DialogClickListener() {
                @Override
                public void onClick(DialogInterface dialog, String inputText) {
                    if (TextUtils.isEmpty(inputText)) {
                        Toast.makeText(
                                FragmentPurchase.this.getLifecycleActivity()
                        ,   R.string.hostpital_bag_thing_dialog_empty_input
                        ,   Toast.LENGTH_LONG
                        ).show();
                    } else {
                        dialog.dismiss();
                        presenterPurchases.updatePurchase(
                                new Purchase(thing, inputText)
                        );
                    }
                }
            }
            );
        }
    }

    /**
     * Maps a tab position to a PurchaseType by ordinal, e.g. position 0 gives values()[0]. It
     * stays correct only while tabs mirror values() one to one.
     */
    private class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            presenterPurchases.onPurchaseTypeChange(
                    PurchaseType.values()[position]
            );
        }

        /**
         * Unselect and reselect are ignored, so tapping the current tab again sends nothing to the
         * presenter.
         */
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {}

        @Override
        public void onTabReselected(TabLayout.Tab tab) {}
    }
}
