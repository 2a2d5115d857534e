/*
 * Callbacks to show the weight with its unit and to toggle the reference book's visibility.
 */
package com.ralvidor.babyinside.mvp.view;

public interface IPresenterServicesCallback {

    void setWeight(int weight, String unit);

    void setReferenceBookVisibility(boolean visible);

}
