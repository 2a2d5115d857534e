/*
 * Callbacks to show the hospital bag thing list and open an edit dialog for one thing.
 */
package com.ralvidor.babyinside.mvp.view;

import com.ralvidor.babyinside.data.model.HospitalBagThing;

import java.util.List;

public interface IPresenterHospitalBagThingsCallback {
    void setThings(List<HospitalBagThing> things);
    void showUpdateThingDialog(HospitalBagThing thing);
}
