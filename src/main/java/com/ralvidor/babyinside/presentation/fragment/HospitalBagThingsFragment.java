/*
 * Shows a tabbed checklist of hospital-bag items, with one tab per HospitalBagThingType, a banner
 * ad and a button for adding items. The view is built in onCreateView, and then the injected
 * presenter is given a callback. The presenter pushes lists back through setThings and asks for
 * edit dialogs through showUpdateThingDialog. Tab changes and dialog input go to the presenter as
 * type changes, inserts and updates. Add and edit share one dialog builder that wraps a
 * single-line input and answers empty text with a toast instead of calling the presenter. In
 * onDestroyView the presenter is notified and the adapter is cleaned up.
 */
package com.ralvidor.babyinside.presentation.fragment;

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

import com.google.android.material.tabs.TabLayout;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.HospitalBagThing;
import com.ralvidor.babyinside.data.model.HospitalBagThingType;
import com.ralvidor.babyinside.mvp.presenter.IPresenterHospitalBagThings;
import com.ralvidor.babyinside.mvp.view.IPresenterHospitalBagThingsCallback;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.platform.ads.AdViewSize;
import com.ralvidor.babyinside.presentation.adapters.AdapterHospitalThings;
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment;
import com.ralvidor.babyinside.presentation.view.DividerItemDecorator;
import com.ralvidor.babyinside.presentation.view.TabLayoutObservable;

import java.util.List;

import javax.inject.Inject;

public class HospitalBagThingsFragment extends BaseFragment {
    /**
     * Both injected fields must be set before onCreateView, which uses the presenter and the ad
     * provider.
     */
    @Inject
    IPresenterHospitalBagThings presenterHospitalBagThings;
    @Inject
    AdViewCreatorProvider adViewCreatorProvider;

    private PresenterCallback presenterCallback;
    private TextView tvEmptyView;
    private RecyclerView rvItems;
    private AdapterHospitalThings adapterHospitalThings;
    private TabLayoutObservable tlThingTypes;
    private TabSelectedListener tabSelectedListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener and callback are created once per fragment in onCreate, so they outlive
        // individual views. They touch view fields that exist only after initViews has run.
        tabSelectedListener = new TabSelectedListener();
        presenterCallback = new PresenterCallback();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_hospital_bag_things, container, false);
        initViews(root);
        // The callback is passed after initViews, so setThings finds the views and the adapter
        // ready.
        presenterHospitalBagThings.onCreateView(presenterCallback);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with onCreateView: the presenter is notified and the adapter is cleaned up,
        // because both are connected to a new view next time.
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
        // Only the add button is handled here; BaseFragment.onClick runs first for every click.
        if (v.getId() == R.id.fabAddNewThing) {
            showAlertDialog(
                    getString(R.string.common_add).toUpperCase(),
                    getString(R.string.common_ok).toUpperCase(),
                    getString(R.string.common_cancel).toUpperCase(),
                    "",
                    getString(R.string.hostpital_bag_thing_dialog_input_hint),
                    new DialogClickListener() {
                        @Override
                        void onClick(DialogInterface dialogInterface, String input) {
                            // Empty or null input shows a toast, and only non-empty text reaches
                            // insertBagThing after an explicit dismiss.
                            if (TextUtils.isEmpty(input)) {
                                Toast.makeText(getActivity(),
                                        R.string.hostpital_bag_thing_dialog_empty_input,
                                        Toast.LENGTH_LONG)
                                        .show();
                            } else {
                                dialogInterface.dismiss();
                                presenterHospitalBagThings.insertBagThing(input);
                            }
                        }
                    });
        }
    }

    private void initViews(View root) {
        tvEmptyView = root.findViewById(R.id.tvEmptyView);
        rvItems = root.findViewById(R.id.rvItems);
        rvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        rvItems.addItemDecoration(
                new DividerItemDecorator.Builder(getContext())
                        .width(1)
                        .color(getResources().getColor(R.color.colorPrimaryLight))
                        .build()
        );
        // The adapter is created and assigned in one step and rebuilt with every view. It gets the
        // presenter for item actions.
        rvItems.setAdapter(adapterHospitalThings = new AdapterHospitalThings(presenterHospitalBagThings));
        initTabLayout(root);
        initAdsView(root);
        root.findViewById(R.id.fabAddNewThing).setOnClickListener(this);
    }

    private void initTabLayout(View root) {
        tlThingTypes = root.findViewById(R.id.tlStages);
        // The listener is registered before tabs are added, so selecting the DuringChildBirth tab
        // inside addTab already calls onBagThingTypeChange.
        tlThingTypes.addOnTabSelectedListener(tabSelectedListener);
        // Tabs are added in enum declaration order, so a tab's position equals its type's ordinal.
        // TabSelectedListener relies on this to map a position back to a type.
        for (HospitalBagThingType type : HospitalBagThingType.values()) {
            String title;
            switch (type) {
                case DuringChildBirth:
                    title = getString(R.string.hostpital_bag_during_tab_title);
                    break;
                case BeforeChildBirth:
                    title = getString(R.string.hostpital_bag_before_tab_title);
                    break;
                case AfterChildBirth:
                    title = getString(R.string.hostpital_bag_after_tab_title);
                    break;
                // Any other enum constant gets the generic "other" title.
                default:
                    title = getString(R.string.hostpital_bag_other_tab_title);
            }

            TabLayout.Tab tab = tlThingTypes.newTab();
            tab.setText(title);
            // Only the DuringChildBirth tab starts selected, wherever it sits among the values.
            tlThingTypes.addTab(tab, type == HospitalBagThingType.DuringChildBirth);
        }
    }

    /**
     * The banner is built from the injected provider's creator and placed into flBanner.
     */
    private void initAdsView(View root) {
        adViewCreatorProvider.get()
                .setSize(AdViewSize.Banner)
                .build()
                .create(root.findViewById(R.id.flBanner));
    }

    private void showAlertDialog(String title,
                                 String positiveBtnText,
                                 String negativeBtnText,
                                 String input,
                                 String hint,
                                 DialogClickListener positiveBtnClickListener) {
        // The input field is built in code and prefilled with the given text, which is empty when
        // adding and the current text when editing.
        final EditText editText = new EditText(getActivity());
        editText.setSingleLine();
        editText.setText(input);
        editText.setHint(hint);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // setMargins takes pixel values, here 16 on each side.
        layoutParams.setMargins(16, 16, 16, 16);
        editText.setLayoutParams(layoutParams);
        // The listener must hold the EditText before the dialog can be clicked, because its
        // onClick reads the text from that field.
        positiveBtnClickListener.setEditText(editText);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setPositiveButton(positiveBtnText, positiveBtnClickListener)
                .setNegativeButton(negativeBtnText, (d, w) -> d.dismiss())
                .create();
        // Wrapping the EditText in a FrameLayout makes its FrameLayout params and margins apply
        // inside the dialog.
        FrameLayout container = new FrameLayout(getActivity());
        container.addView(editText);
        dialog.setView(container);
        // Focus is requested once the dialog is showing, so the user can type at once.
        dialog.setOnShowListener(d -> editText.requestFocus());
        dialog.show();
    }

    /**
     * Adapts the dialog's button callback to one that carries the entered text, so subclasses only
     * deal with the string.
     */
    private static abstract class DialogClickListener implements DialogInterface.OnClickListener {
        private EditText editText;

        private void setEditText(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The which index is dropped because this listener is only attached to the positive
            // button.
            onClick(dialog, editText.getText().toString());
        }

        abstract void onClick(DialogInterface dialog, String input);

    }

    private class PresenterCallback implements IPresenterHospitalBagThingsCallback {
        @Override
        public void setThings(List<HospitalBagThing> things) {
            // things must not be null. An empty list shows tvEmptyView and hides the list, and the
            // adapter still receives the empty list so old rows go away.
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
            // Same dialog as adding, but with the update title and the item's current text
            // prefilled.
            showAlertDialog(
                    getString(R.string.hostpital_bag_thing_dialog_update_title).toUpperCase(),
                    getString(R.string.common_ok).toUpperCase(),
                    getString(R.string.common_cancel).toUpperCase(),
                    thing.getThing(),
                    getString(R.string.hostpital_bag_thing_dialog_input_hint),
                    new DialogClickListener() {
                        @Override
                        void onClick(DialogInterface dialogInterface, String input) {
                            // Empty input shows a toast instead of updating.
                            if (TextUtils.isEmpty(input)) {
                                Toast.makeText(getActivity(),
                                        R.string.hostpital_bag_thing_dialog_empty_input,
                                        Toast.LENGTH_LONG)
                                        .show();
                            } else {
                                dialogInterface.dismiss();
                                // The update builds a new HospitalBagThing from the old one and
                                // the new text; this code leaves the passed object unchanged.
                                presenterHospitalBagThings.updateBagThing(new HospitalBagThing(thing, input));
                            }
                        }
                    });
        }
    }

    private class TabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            // values()[position] works because tabs were added one per value in declaration order,
            // so tab 0 maps to the first constant, tab 1 to the second, and so on.
            presenterHospitalBagThings.onBagThingTypeChange(HospitalBagThingType.values()[position]);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
