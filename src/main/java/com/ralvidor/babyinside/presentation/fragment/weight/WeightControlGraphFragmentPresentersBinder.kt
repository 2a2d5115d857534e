/*
 * Connects the graph fragment's presenter field to Moxy. Moxy asks getPresenterFields for the
 * fields, creates the presenter through providePresenter, and then stores it in the fragment with
 * bind.
 */
package com.ralvidor.babyinside.presentation.fragment.weight

import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlGraph
import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy finds this binder by its class name
class `WeightControlGraphFragment$$PresentersBinder` : moxy.PresenterBinder<WeightControlGraphFragment>() {

    /**
     * Describes the field named "presenter" with no tag; providePresenter delegates to the
     * fragment so Dagger injection runs before the instance is used.
     */
    inner class PresenterBinder : PresenterField<WeightControlGraphFragment>(
        "presenter",
        null,
        PresenterWeightControlGraph::class.java
    ) {

        override fun bind(target: WeightControlGraphFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PresenterWeightControlGraph
        }

        override fun providePresenter(delegated: WeightControlGraphFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in WeightControlGraphFragment>> {
        val presenterFields = mutableListOf<PresenterField<in WeightControlGraphFragment>>()
        presenterFields.add(PresenterBinder())
        return presenterFields
    }
}
