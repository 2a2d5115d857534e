/*
 * Connects WeightControlFragment to its PresenterWeightControl for moxy. getPresenterFields
 * returns one field entry, named "presenter". That entry asks the fragment for a presenter
 * instance, and binds whatever presenter moxy hands back into the fragment's presenter property.
 */
package com.ralvidor.babyinside.presentation.fragment.weight

import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControl

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

open class `WeightControlFragment$$PresentersBinder` : moxy.PresenterBinder<WeightControlFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in WeightControlFragment>> {
        val presenters: MutableList<PresenterField<in WeightControlFragment>> = ArrayList(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    open inner class PresenterBinder : PresenterField<WeightControlFragment>("presenter", null, PresenterWeightControl::class.java) {
        override fun bind(target: WeightControlFragment, presenter: MvpPresenter<*>) {
            // The cast relies on moxy passing the instance made for this field's
            // PresenterWeightControl class.
            target.presenter = presenter as PresenterWeightControl
        }

        override fun providePresenter(delegated: WeightControlFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
