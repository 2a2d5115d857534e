/*
 * Connects FragmentBreath to the Moxy presenter framework through one untagged field entry named
 * presenter. The instance comes from the fragment's providePresenter and is written back into the
 * fragment's property.
 */
package com.ralvidor.babyinside.ui.fragment.breath

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreath

class `FragmentBreath$$PresentersBinder` : PresenterBinder<FragmentBreath>() {

    override fun getPresenterFields(): List<PresenterField<FragmentBreath>> = mutableListOf(
        presenterBinder()
    )

    inner class presenterBinder : PresenterField<FragmentBreath>(
        "presenter",
        null,
        PresenterBreath::class.java
    ) {
        override fun bind(target: FragmentBreath, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any presenter that is not a PresenterBreath.
            target.presenter = presenter as PresenterBreath
        }

        override fun providePresenter(delegated: FragmentBreath): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
