/*
 * Links the fragment's presenter field to Moxy through one PresenterField named "presenter",
 * passing null as its second argument. Moxy gets the presenter from the fragment's
 * providePresenter and writes the instance it keeps back into the field. getPresenterFields
 * returns a list holding only this binder.
 */
package com.ralvidor.babyinside.ui.fragment.weight

import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlSettings

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WeightControlSettingsFragment$$PresentersBinder` : moxy.PresenterBinder<WeightControlSettingsFragment>() {

    inner class PresenterBinder : PresenterField<WeightControlSettingsFragment>(
        "presenter", null, PresenterWeightControlSettings::class.java
    ) {
        override fun bind(weightControlSettingsFragment: WeightControlSettingsFragment,
                          iMvpPresenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy supplies a presenter of any other type.
            weightControlSettingsFragment.presenter = iMvpPresenter as PresenterWeightControlSettings
        }

        override fun providePresenter(weightControlSettingsFragment: WeightControlSettingsFragment): MvpPresenter<*> {
            return weightControlSettingsFragment.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in WeightControlSettingsFragment>> {
        val list = ArrayList<PresenterField<in WeightControlSettingsFragment>>(1)
        list.add(PresenterBinder())
        return list
    }
}
