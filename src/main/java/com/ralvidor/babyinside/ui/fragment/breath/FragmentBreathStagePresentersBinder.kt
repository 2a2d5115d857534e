/*
 * Binds PresenterBreathStage to FragmentBreathStage for the Moxy presenter framework through one
 * untagged field entry named presenter. providePresenter defers to the fragment, which runs Dagger
 * injection first, and bind assigns the result to the fragment's property after a cast to
 * PresenterBreathStage.
 */
package com.ralvidor.babyinside.ui.fragment.breath

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathStage

class `FragmentBreathStage$$PresentersBinder` : PresenterBinder<FragmentBreathStage>() {

    override fun getPresenterFields(): List<PresenterField<FragmentBreathStage>> = mutableListOf(
        presenterBinder()
    )

    inner class presenterBinder : PresenterField<FragmentBreathStage>(
        "presenter",
        null,
        PresenterBreathStage::class.java
    ) {
        override fun bind(target: FragmentBreathStage, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PresenterBreathStage
        }

        override fun providePresenter(delegated: FragmentBreathStage): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
