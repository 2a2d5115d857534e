/*
 * Connects Moxy to the fragment's presenter property. getPresenterFields gives Moxy one field
 * descriptor. Its providePresenter asks the fragment to build the presenter, and its bind writes
 * the presenter that Moxy keeps back into target.presenter.
 */
package com.ralvidor.babyinside.presentation.fragment.weight

import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlSettings

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy finds this binder by the fragment's class name
class `WeightControlSettingsFragment$$PresentersBinder` : moxy.PresenterBinder<WeightControlSettingsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in WeightControlSettingsFragment>> {
        val presenters = ArrayList<PresenterField<in WeightControlSettingsFragment>>(1)

        presenters.add(PresenterBinder())

        return presenters
    }

    inner class PresenterBinder : PresenterField<WeightControlSettingsFragment>(
            "presenter",
            null, PresenterWeightControlSettings::class.java
    ) {

        override fun bind(target: WeightControlSettingsFragment, presenter: MvpPresenter<*>) {
            // The cast expects the instance that providePresenter produced, which is always a
            // PresenterWeightControlSettings. Any other presenter type would throw
            // ClassCastException.
            target.presenter = presenter as PresenterWeightControlSettings
        }

        override fun providePresenter(delegated: WeightControlSettingsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
