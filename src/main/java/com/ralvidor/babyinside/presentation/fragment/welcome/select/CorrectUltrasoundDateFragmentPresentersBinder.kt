/*
 * Connects CorrectUltrasoundDateFragment to Moxy: it reports one untagged presenter field named
 * "presenter", gets the instance through the fragment's providePresenter, which also runs Dagger
 * injection, and writes the instance Moxy settles on back into the fragment's field.
 */
package com.ralvidor.babyinside.presentation.fragment.welcome.select

import com.ralvidor.babyinside.mvp.presenter.welcome.CorrectUltrasoundDatePresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CorrectUltrasoundDateFragment$$PresentersBinder` : moxy.PresenterBinder<CorrectUltrasoundDateFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CorrectUltrasoundDateFragment>> {
        val presenterFields: MutableList<PresenterField<in CorrectUltrasoundDateFragment>> = ArrayList(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<CorrectUltrasoundDateFragment>("presenter", null, CorrectUltrasoundDatePresenter::class.java) {


        override fun bind(target: CorrectUltrasoundDateFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes the presenter type declared in this field's
            // constructor.
            target.presenter = presenter as CorrectUltrasoundDatePresenter
        }

        override fun providePresenter(delegated: CorrectUltrasoundDateFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
