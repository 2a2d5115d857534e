/*
 * Lets the Moxy presenter framework manage the presenter of FragmentBreathStageDescription through
 * one untagged field entry named presenter. Its instance comes from the fragment's
 * providePresenter, where Dagger injection runs first, and bind stores it back into the fragment.
 */
package com.ralvidor.babyinside.ui.fragment.breath

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathStageInfo

class `FragmentBreathStageDescription$$PresentersBinder` :
    PresenterBinder<FragmentBreathStageDescription>() {

    override fun getPresenterFields(): List<PresenterField<FragmentBreathStageDescription>> =
        mutableListOf(
            presenterBinder()
        )

    inner class presenterBinder : PresenterField<FragmentBreathStageDescription>(
        "presenter",
        null,
        PresenterBreathStageInfo::class.java
    ) {
        override fun bind(target: FragmentBreathStageDescription, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any presenter other than
            // PresenterBreathStageInfo.
            target.presenter = presenter as PresenterBreathStageInfo
        }

        override fun providePresenter(delegated: FragmentBreathStageDescription): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
