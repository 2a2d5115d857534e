/*
 * Connects WeightControlGraphFragment's single presenter field to Moxy under the tag "presenter",
 * with no presenter id. Moxy gets the instance from the fragment's providePresenter and then
 * assigns it back into that field.
 */
package com.ralvidor.babyinside.ui.fragment.weight

import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlGraph
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WeightControlGraphFragment$$PresentersBinder`
    : moxy.PresenterBinder<WeightControlGraphFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in WeightControlGraphFragment>> {
        val fieldList = ArrayList<PresenterField<in WeightControlGraphFragment>>(1)
        // One entry, because the fragment declares one presenter field.
        fieldList.add(PresenterBinder())
        return fieldList
    }

    inner class PresenterBinder : PresenterField<WeightControlGraphFragment>(
            "presenter",
            null,
            PresenterWeightControlGraph::class.java
    ) {
        override fun bind(target: WeightControlGraphFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes any other presenter type.
            target.presenter = presenter as PresenterWeightControlGraph
        }

        override fun providePresenter(delegated: WeightControlGraphFragment): MvpPresenter<*> {
            // The fragment injects itself before returning its presenter.
            return delegated.providePresenter()
        }
    }
}
