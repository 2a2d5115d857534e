/*
 * Connects WeightControlHistoryFragment's single presenter field to Moxy under the tag
 * "presenter", with no presenter id. Moxy gets the instance from the fragment's providePresenter
 * and then assigns it back into that field.
 */
package com.ralvidor.babyinside.ui.fragment.weight

import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlHistory
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WeightControlHistoryFragment$$PresentersBinder`
    : moxy.PresenterBinder<WeightControlHistoryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in WeightControlHistoryFragment>> {
        val fieldList = ArrayList<PresenterField<in WeightControlHistoryFragment>>(1)
        // One entry, because the fragment declares one presenter field.
        fieldList.add(PresenterBinder())
        return fieldList
    }

    inner class PresenterBinder : PresenterField<WeightControlHistoryFragment>(
            "presenter",
            null,
            PresenterWeightControlHistory::class.java
    ) {
        override fun bind(target: WeightControlHistoryFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes any other presenter type.
            target.presenter = presenter as PresenterWeightControlHistory
        }

        override fun providePresenter(delegated: WeightControlHistoryFragment): MvpPresenter<*> {
            // The fragment injects itself before returning its presenter.
            return delegated.providePresenter()
        }
    }
}
