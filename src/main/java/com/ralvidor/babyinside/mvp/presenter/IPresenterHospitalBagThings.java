/*
 * Contract for a presenter of a categorized hospital-bag checklist. A view registers through
 * onCreateView and detaches with onDestroyView. In between, it switches the shown category,
 * toggles, edits, deletes, updates and inserts items, and asks whether breath training is
 * available.
 */
package com.ralvidor.babyinside.mvp.presenter;

import com.ralvidor.babyinside.data.model.HospitalBagThing;
import com.ralvidor.babyinside.data.model.HospitalBagThingType;
import com.ralvidor.babyinside.mvp.view.IPresenterHospitalBagThingsCallback;

public interface IPresenterHospitalBagThings {

    void onCreateView(IPresenterHospitalBagThingsCallback callback);

    void onDestroyView();

    void onBagThingTypeChange(HospitalBagThingType type);

    void onChangeThingCheckedStatus(HospitalBagThing thing);

    void onEditBagThingClick(HospitalBagThing thing);

    void onDeleteBagThingClick(HospitalBagThing thing);

    void updateBagThing(HospitalBagThing changeCheckedStatus);

    void insertBagThing(String bagThing);

    boolean isBreathTrainingAvailable();
}
