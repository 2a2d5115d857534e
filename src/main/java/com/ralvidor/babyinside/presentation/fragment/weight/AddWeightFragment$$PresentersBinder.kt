/*
 * Connects AddWeightFragment to its PresenterAddWeight for moxy. getPresenterFields returns one
 * field entry, named "presenter". That entry asks the fragment for a presenter instance, and binds
 * whatever presenter moxy hands back into the fragment's presenter property.
 */
package com.ralvidor.babyinside.presentation.fragment.weight

import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterAddWeight

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

open class `AddWeightFragment$$PresentersBinder` : moxy.PresenterBinder<AddWeightFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AddWeightFragment>> {
        val presenters: MutableList<PresenterField<in AddWeightFragment>> = ArrayList(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    open inner class PresenterBinder : PresenterField<AddWeightFragment>("presenter", null, PresenterAddWeight::class.java) {
        override fun bind(target: AddWeightFragment, presenter: MvpPresenter<*>) {
            // The cast relies on moxy passing the instance made for this field's
            // PresenterAddWeight class.
            target.presenter = presenter as PresenterAddWeight
        }

        override fun providePresenter(delegated: AddWeightFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
