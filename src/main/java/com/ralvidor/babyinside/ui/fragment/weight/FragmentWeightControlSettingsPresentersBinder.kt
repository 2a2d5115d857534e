/*
 * Connects FragmentWeightControlSettings to Moxy. It reports a single presenter field, lets the
 * fragment's providePresenter create the presenter, and writes the instance Moxy hands back into
 * the fragment's presenter property.
 */
package com.ralvidor.babyinside.ui.fragment.weight

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlSettings

class `FragmentWeightControlSettings$$PresentersBinder` : PresenterBinder<FragmentWeightControlSettings>() {


    override fun getPresenterFields(): MutableList<PresenterField<FragmentWeightControlSettings>> {
        // Capacity 1 matches the single presenter field declared here.
        val presenterFields = ArrayList<PresenterField<FragmentWeightControlSettings>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<FragmentWeightControlSettings>("presenter", null, PresenterWeightControlSettings::class.java) {

        override fun bind(target: FragmentWeightControlSettings, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes the presenter built by providePresenter. Any other type
            // throws ClassCastException.
            target.presenter = presenter as PresenterWeightControlSettings
        }

        override fun providePresenter(delegated: FragmentWeightControlSettings): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }
}
