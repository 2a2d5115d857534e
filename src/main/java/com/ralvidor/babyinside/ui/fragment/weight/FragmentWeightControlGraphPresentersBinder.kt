/*
 * Connects FragmentWeightControlGraph to Moxy by declaring its single presenter field. Moxy gets a
 * presenter through providePresenter and stores it back into the fragment with bind.
 */
package com.ralvidor.babyinside.ui.fragment.weight

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlGraph
import java.util.ArrayList

// generated
class `FragmentWeightControlGraph$$PresentersBinder` : PresenterBinder<FragmentWeightControlGraph>() {
    override fun getPresenterFields(): MutableList<PresenterField<FragmentWeightControlGraph>> {
        val fields = ArrayList<PresenterField<FragmentWeightControlGraph>>(1)
        fields.add(presenterBinder())
        return fields
    }

    inner class presenterBinder : PresenterField<FragmentWeightControlGraph>("presenter", null, PresenterWeightControlGraph::class.java) {
        override fun bind(target: FragmentWeightControlGraph, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            target.presenter = presenter as PresenterWeightControlGraph
        }

        /**
         * Delegates to the fragment's own method, so Dagger injection runs before the presenter is
         * returned.
         */
        override fun providePresenter(delegated: FragmentWeightControlGraph): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }
}
