/*
 * Connects CorrectDateFragment's presenter field to the MVP library. getPresenterFields returns a
 * one-element list describing the field named "presenter". bind writes the library's instance into
 * that field with a cast, and providePresenter delegates to the fragment's own providePresenter,
 * so the presenter comes from Dagger injection.
 */
package com.ralvidor.babyinside.ui.fragment.settings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.ralvidor.babyinside.mvp.presenter.settings.CorrectDatePresenter

class `CorrectDateFragment$$PresentersBinder` : PresenterBinder<CorrectDateFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CorrectDateFragment>> {
        val presenters = ArrayList<PresenterField<CorrectDateFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder
        : PresenterField<CorrectDateFragment>("presenter", null, CorrectDatePresenter::class.java) {

        override fun bind(target: CorrectDateFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if an instance of another class is passed.
            target.presenter = presenter as CorrectDatePresenter
        }

        override fun providePresenter(delegated: CorrectDateFragment): MvpPresenter<*> =
                delegated.providePresenter()
    }
}
