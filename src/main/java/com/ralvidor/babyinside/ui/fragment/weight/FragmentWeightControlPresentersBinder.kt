/*
 * Binder that lets Moxy attach the presenter to FragmentWeightControl, under the class name Moxy
 * looks up. Its single presenter field writes the Moxy-held presenter into the fragment and
 * creates presenters through the fragment's own provider.
 */
package com.ralvidor.babyinside.ui.fragment.weight

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControl

// Moxy locates this binder by its class name
class `FragmentWeightControl$$PresentersBinder` : PresenterBinder<FragmentWeightControl>() {

    override fun getPresenterFields(): List<PresenterField<FragmentWeightControl>> =
            ArrayList<PresenterField<FragmentWeightControl>>(1).apply {
                add(presenterBinder())
            }

    inner class presenterBinder :
            PresenterField<FragmentWeightControl>("presenter",
                    null, PresenterWeightControl::class.java) {

        override fun bind(target: FragmentWeightControl, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy supplies any presenter type other than
            // PresenterWeightControl.
            target.presenter = presenter as PresenterWeightControl
        }

        /**
         * Delegation lets the fragment inject its dependencies before Moxy receives the new
         * presenter.
         */
        override fun providePresenter(delegated: FragmentWeightControl): MvpPresenter<*> = delegated.providePresenter()

    }
}
