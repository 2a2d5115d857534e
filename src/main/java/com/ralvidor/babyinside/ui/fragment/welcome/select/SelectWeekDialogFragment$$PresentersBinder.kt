/*
 * Lets Moxy fill SelectWeekDialogFragment.presenter: getPresenterFields reports one field, and
 * that field's binder gets an instance from the fragment's providePresenter and writes it back
 * into the fragment.
 */
package com.ralvidor.babyinside.ui.fragment.welcome.select

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.ralvidor.babyinside.mvp.presenter.welcome.SelectWeekPresenter
import java.util.ArrayList

// Generated code from Moxy Compiler
class `SelectWeekDialogFragment$$PresentersBinder` : PresenterBinder<SelectWeekDialogFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SelectWeekDialogFragment>> {
        // Capacity 1 matches the single presenter field declared on the fragment.
        val presenters = ArrayList<PresenterField<in SelectWeekDialogFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<SelectWeekDialogFragment>("presenter",
        null,
        SelectWeekPresenter::class.java
        ) {
        override fun bind(target: SelectWeekDialogFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over any presenter other than a
            // SelectWeekPresenter.
            target.presenter = presenter as SelectWeekPresenter
        }

        override fun providePresenter(delegated: SelectWeekDialogFragment):
        MvpPresenter<*> = delegated.providePresenter()
    }
}
