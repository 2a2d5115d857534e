/*
 * Shows the hospital-bag checklist. It has one tab per HospitalBagThingType, a list of things for
 * the selected type, an empty-state text, a banner ad, and a floating button that opens a
 * text-input dialog to add a thing. The injected presenter drives the screen: onCreateView builds
 * the views and then hands it a PresenterCallback, through which the presenter pushes item lists
 * and asks for an edit dialog. Tab selections are turned back into enum values and sent to the
 * presenter, and dialog input goes back through insertBagThing or updateBagThing. onDestroyView
 * detaches the presenter and cleans up the adapter.
 */
package com.ralvidor.babyinside.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.google.android.material.tabs.TabLayout;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.HospitalBagThing;
import com.ralvidor.babyinside.data.model.HospitalBagThingType;
import com.ralvidor.babyinside.mvp.presenter.IPresenterHospitalBagThings;
import com.ralvidor.babyinside.mvp.view.IPresenterHospitalBagThingsCallback;
import com.ralvidor.babyinside.platform.AdViewCreator;
import com.ralvidor.babyinside.ui.adapters.AdapterHospitalThings;
import com.ralvidor.babyinside.ui.view.DividerItemDecorator;
import com.ralvidor.babyinside.ui.view.TabLayoutObservable;

import java.util.List;

import javax.inject.Inject;

public class FragmentHospitalBagThings extends FragmentBase {

    /**
     * Set by the members injector; it must be in place before onCreateView, which both builds the
     * adapter with it and registers the callback on it.
     */
    @Inject
    IPresenterHospitalBagThings presenterHospitalBagThings;

    /**
     * Made once in onCreate and kept across view recreations, so the presenter gets the same
     * callback object each time the view is rebuilt.
     */
    private PresenterCallback presenterCallback;
    private TabSelectedListener tabSelectedListener;

    private TextView tvEmptyView;
    private RecyclerView rvItems;
    private TabLayoutObservable tlThingTypes;
    private AdapterHospitalThings adapterHospitalThings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any view exists, so initTabLayout can register the listener and
        // onCreateView can pass the callback.
        tabSelectedListener = new TabSelectedListener();
        presenterCallback = new PresenterCallback();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_hospital_bag_things, container, false);
        // Views are bound before the presenter gets the callback because setThings writes to
        // tvEmptyView, rvItems and the adapter, which are null until initViews runs.
        initViews(v);
        presenterHospitalBagThings.onCreateView(presenterCallback);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter from a callback whose views are going away; the callback object
        // itself is reused by the next onCreateView.
        presenterHospitalBagThings.onDestroyView();
        adapterHospitalThings.cleanUp();
    }

    @Override
    protected String getAppbarTitle() {
        return getString(R.string.hostpital_bag_thing_title);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the add button is handled here; every other click is left to FragmentBase.onClick,
        // called above.
        if (v.getId() == R.id.fabAddNewThing) {
            showAlertDialog(
                    getString(R.string.common_add).toUpperCase()
                    ,   getString(R.string.common_ok).toUpperCase()
                    ,   getString(R.string.common_cancel).toUpperCase()
                    ,   ""
                    ,   getString(R.string.hostpital_bag_thing_dialog_input_hint)
                    ,   new DialogClickListener() {
                        @Override
                        void onClick(DialogInterface dialog, String inputText) {
                            // TextUtils.isEmpty is true for null or "", so those show a toast and
                            // are not inserted; text made only of spaces is not empty and is
                            // inserted as typed.
                            if (TextUtils.isEmpty(inputText)) {
                                Toast.makeText(
                                        getLifecycleActivity()
                                        ,   R.string.hostpital_bag_thing_dialog_empty_input
                                        ,   Toast.LENGTH_LONG
                                ).show();
                            } else {
                                dialog.dismiss();
                                presenterHospitalBagThings.insertBagThing(inputText);
                            }
                        }
                    }
            );
        }
    }

    /**
     * The adapter is kept in a field because setThings and onDestroyView use it after this method
     * returns.
     */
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
        // The assignment inside the call both stores the adapter and attaches it, and the adapter
        // is given the presenter itself rather than this fragment.
        rvItems.setAdapter(
                adapterHospitalThings = new AdapterHospitalThings(presenterHospitalBagThings)
        );
        initTabLayout(v);
        initAdsView(v);

        // The fragment itself is the listener; onClick tells the add button apart by its id.
        v.findViewById(R.id.fabAddNewThing).setOnClickListener(this);
    }

    /**
     * Adds one tab per enum constant in values() order, so a tab's position equals its constant's
     * ordinal. TabSelectedListener relies on that to map a position back to a type.
     */
    private void initTabLayout(View v) {
        tlThingTypes = v.findViewById(R.id.tlStages);
        // The listener is registered before any tab exists, so it is in place when addTab selects
        // the DuringChildBirth tab.
        tlThingTypes.addOnTabSelectedListener(tabSelectedListener);
        for (HospitalBagThingType type : HospitalBagThingType.values()) {
            String title;
            switch (type){
                case DuringChildBirth:
                    title = getString(R.string.hostpital_bag_during_tab_title);
                    break;
                case BeforeChildBirth:
                    title = getString(R.string.hostpital_bag_before_tab_title);
                    break;
                case AfterChildBirth:
                    title = getString(R.string.hostpital_bag_after_tab_title);
                    break;
                // Any constant not named above gets the generic "other" title.
                default:
                    title = getString(R.string.hostpital_bag_other_tab_title);
                    break;
            }
            TabLayout.Tab tab = tlThingTypes.newTab();
            tab.setText(title);
            // Only DuringChildBirth starts selected; every other tab is added unselected.
            tlThingTypes.addTab(tab, type == HospitalBagThingType.DuringChildBirth);
        }
    }

    private void initAdsView(View v) {
        AdViewCreator adViewCreator = new AdViewCreator(v.getContext());
        // Puts a BANNER-sized ad into flBanner. The presenter's isBreathTrainingAvailable result
        // is passed on as createAndAdd's second argument.
        adViewCreator.setAdViewSize(AdSize.BANNER)
                .setAdUnitId(getString(R.string.admob_today_banner_id_320_50))
                .createAndAdd(
                        (ViewGroup)v.findViewById(R.id.flBanner)
                ,   presenterHospitalBagThings.isBreathTrainingAvailable()
                );
    }

    /**
     * Builds a dialog with a single-line field prefilled with inputValue. The field is handed to
     * okClickListener before the dialog exists, so the positive button can read the text when
     * pressed.
     */
    private void showAlertDialog(
            String title
    ,   String okTitle
    ,   String cancelTitle
    ,   String inputValue
    ,   String inputHint
    ,   DialogClickListener okClickListener
    ) {
        EditText doseEditText = new EditText(getLifecycleActivity());
        doseEditText.setSingleLine();
        doseEditText.setText(inputValue);
        doseEditText.setHint(inputHint);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                ,   ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // setMargins takes pixel values, so the gap is 16 raw pixels. The margins take effect
        // because the field is placed inside a FrameLayout below.
        layoutParams.setMargins(16, 16, 16, 16);
        doseEditText.setLayoutParams(layoutParams);
        okClickListener.setEditText(doseEditText);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity())
                .setTitle(title)
                .setPositiveButton(okTitle, okClickListener)
                .setNegativeButton(cancelTitle, (dialog, which) -> dialog.dismiss())
        ;
        final AlertDialog alertDialog = builder.create();

        FrameLayout container = new FrameLayout(getLifecycleActivity());
        container.addView(doseEditText);
        alertDialog.setView(container);
        // Focus is requested only once the dialog is showing, when the field is attached to a
        // window.
        alertDialog.setOnShowListener(dialog -> doseEditText.requestFocus());
        alertDialog.show();
    }

    /**
     * Turns a button click into a callback that carries the field's text. setEditText must run
     * before the button is pressed, or getText() is called on a null field and throws.
     */
    private static abstract class DialogClickListener implements DialogInterface.OnClickListener {

        private EditText editText;

        @Override
        public void onClick(DialogInterface dialog, int which) {
            onClick(dialog, editText.getText().toString());
        }

        private void setEditText(EditText editText) {
            this.editText = editText;
        }

        /**
         * Gets the field's current text; which button fired is dropped, so the listener is only
         * meant for the positive button.
         */
        abstract void onClick(DialogInterface dialog, String inputText);
    }

    /**
     * An inner class, so it reaches this fragment's view fields. Those exist only between
     * onCreateView and onDestroyView, so the presenter may call it only in that span.
     */
    private class PresenterCallback implements IPresenterHospitalBagThingsCallback {
        @Override
        public void setThings(List<HospitalBagThing> things) {
            // An empty list shows the empty text and hides the list, and a non-empty one does the
            // reverse. Either way the adapter is still given the list.
            if (things.isEmpty()) {
                tvEmptyView.setVisibility(View.VISIBLE);
                rvItems.setVisibility(View.GONE);
            } else {
                tvEmptyView.setVisibility(View.GONE);
                rvItems.setVisibility(View.VISIBLE);

            }
            adapterHospitalThings.setItems(things);
        }

        @Override
        public void showUpdateThingDialog(HospitalBagThing thing) {
            // Same dialog as adding, but prefilled with thing.getThing(). On OK, a
            // HospitalBagThing built from the old thing and the new text goes to updateBagThing,
            // and empty text gets the same toast.
            showAlertDialog(
                    FragmentHospitalBagThings.this.getString(R.string.hostpital_bag_thing_dialog_update_title).toUpperCase()
                    ,   FragmentHospitalBagThings.this.getString(R.string.common_ok).toUpperCase()
                    ,   FragmentHospitalBagThings.this.getString(R.string.common_cancel).toUpperCase()
                    ,   thing.getThing()
                    ,   FragmentHospitalBagThings.this.getString(R.string.hostpital_bag_thing_dialog_input_hint)
                    ,   new DialogClickListener() {
                        @Override
                        void onClick(DialogInterface dialog, String inputText) {
                            if (TextUtils.isEmpty(inputText)) {
                                Toast.makeText(
                                        FragmentHospitalBagThings.this.getLifecycleActivity()
                                                ,   R.string.hostpital_bag_thing_dialog_empty_input
                                        ,   Toast.LENGTH_LONG
                                ).show();
                            } else {
                                dialog.dismiss();
                                presenterHospitalBagThings.updateBagThing(
                                        new HospitalBagThing(thing, inputText)
                                );
                            }
                        }
                    }
            );
        }
    }

    /**
     * Maps a tab position to a type by ordinal, e.g. position 0 gives values()[0]. This holds only
     * while initTabLayout adds exactly one tab per constant in values() order.
     */
    private class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            presenterHospitalBagThings.onBagThingTypeChange(
                    HospitalBagThingType.values()[position]
            );
        }

        /**
         * Unselect and reselect are ignored, so tapping the current tab again does not notify the
         * presenter.
         */
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {}

        @Override
        public void onTabReselected(TabLayout.Tab tab) {}
    }
}
