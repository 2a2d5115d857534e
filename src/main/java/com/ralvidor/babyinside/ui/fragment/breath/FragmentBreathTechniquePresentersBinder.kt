/*
 * Connects Moxy to FragmentBreathTechnique's presenter field: Moxy asks providePresenter for the
 * instance, then bind stores it back into the fragment.
 */
package com.ralvidor.babyinside.ui.fragment.breath

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathTechnique

class `FragmentBreathTechnique$$PresentersBinder` : PresenterBinder<FragmentBreathTechnique>() {
    inner class presenterBinder
        : PresenterField<FragmentBreathTechnique>("presenter", null, PresenterBreathTechnique::class.java) {

        public override fun bind(target: FragmentBreathTechnique, presenter: MvpPresenter<*>) {
            // This cast fails unless the provider returned a PresenterBreathTechnique.
            target.presenter = presenter as PresenterBreathTechnique
        }

        public override fun providePresenter(delegated: FragmentBreathTechnique): MvpPresenter<*> {
            // Delegates to the fragment's @ProvidePresenter method, which runs Dagger injection
            // first.
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<FragmentBreathTechnique>> {
        // Sized for the one presenter field the fragment declares.
        val presenterFields = ArrayList<PresenterField<FragmentBreathTechnique>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
