/*
 * Binds FragmentBreathTraining's single presenter field for Moxy. The presenter comes from the
 * fragment's providePresenter and is written back into the fragment's presenter property on bind.
 */
package com.ralvidor.babyinside.ui.fragment.breath

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathTraining

class `FragmentBreathTraining$$PresentersBinder` : PresenterBinder<FragmentBreathTraining>() {

    inner class presenterBinder : PresenterField<FragmentBreathTraining>("presenter", null, PresenterBreathTraining::class.java) {
        override fun bind(target: FragmentBreathTraining, presenter: MvpPresenter<*>) {
            // The cast fails if Moxy hands over a presenter of another type.
            target.presenter = presenter as PresenterBreathTraining
        }

        override fun providePresenter(delegated: FragmentBreathTraining): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<FragmentBreathTraining>> {
        // Capacity 1 matches the one field that is added.
        val presenters = ArrayList<PresenterField<FragmentBreathTraining>>(1)
        presenters.add(presenterBinder())

        return presenters
    }
}
