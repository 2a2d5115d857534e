/*
 * Lets Moxy inject the history fragment's presenter. It reports one field, creates the presenter
 * through the fragment's own providePresenter so Dagger runs first, and writes the result into the
 * fragment with bind.
 */
package com.ralvidor.babyinside.presentation.fragment.weight

import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlHistory
import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy finds this binder by its class name
class `WeightControlHistoryFragment$$PresentersBinder` : moxy.PresenterBinder<WeightControlHistoryFragment>() {

    inner class PresenterBinder : PresenterField<WeightControlHistoryFragment>(
        "presenter",
        null,
        PresenterWeightControlHistory::class.java
    ) {

        override fun bind(target: WeightControlHistoryFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes back the instance this field's providePresenter
            // created, of the declared presenter class.
            target.presenter = presenter as PresenterWeightControlHistory
        }

        override fun providePresenter(delegated: WeightControlHistoryFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in WeightControlHistoryFragment>> {
        val presenterFields = mutableListOf<PresenterField<in WeightControlHistoryFragment>>()
        presenterFields.add(PresenterBinder())
        return presenterFields
    }
}
