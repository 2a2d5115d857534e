/*
 * Connects FragmentWeightControlHistory to Moxy by declaring its single presenter field. Moxy gets
 * a presenter through providePresenter and stores it back into the fragment with bind.
 */
package com.ralvidor.babyinside.ui.fragment.weight

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlHistory
import java.util.ArrayList

// generated
class `FragmentWeightControlHistory$$PresentersBinder` : PresenterBinder<FragmentWeightControlHistory>() {
    override fun getPresenterFields(): MutableList<PresenterField<FragmentWeightControlHistory>> {
        val fields = ArrayList<PresenterField<FragmentWeightControlHistory>>(1)
        fields.add(presenterBinder())
        return fields
    }

    inner class presenterBinder : PresenterField<FragmentWeightControlHistory>("presenter", null, PresenterWeightControlHistory::class.java) {
        override fun bind(target: FragmentWeightControlHistory, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            target.presenter = presenter as PresenterWeightControlHistory
        }

        /**
         * Delegates to the fragment's own method, so Dagger injection runs before the presenter is
         * returned.
         */
        override fun providePresenter(delegated: FragmentWeightControlHistory): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }
}
