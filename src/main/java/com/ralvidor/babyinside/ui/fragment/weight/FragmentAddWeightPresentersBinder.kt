/*
 * Binder that lets Moxy attach the presenter to FragmentAddWeight, written under the class name
 * Moxy looks up. It declares one presenter field. That field assigns the Moxy-held presenter into
 * the fragment and obtains new presenters from the fragment itself.
 */
package com.ralvidor.babyinside.ui.fragment.weight

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterAddWeight

// Moxy locates this binder by its class name
class `FragmentAddWeight$$PresentersBinder` : PresenterBinder<FragmentAddWeight>() {

    override fun getPresenterFields(): List<PresenterField<FragmentAddWeight>> =
            ArrayList<PresenterField<FragmentAddWeight>>(1).apply {
                add(presenterBinder())
            }

    inner class presenterBinder :
            PresenterField<FragmentAddWeight>("presenter",
                    null,
                    PresenterAddWeight::class.java) {

        override fun bind(target: FragmentAddWeight, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            target.presenter = presenter as PresenterAddWeight
        }

        /**
         * Delegating to the fragment means Dagger injection runs whenever Moxy creates the
         * presenter.
         */
        override fun providePresenter(delegated: FragmentAddWeight): MvpPresenter<*> = delegated.providePresenter()

    }
}
