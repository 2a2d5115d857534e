/*
 * Lets Moxy fill SelectWeekFragment.presenter with the instance returned by the fragment's
 * providePresenter; the single field's binder both obtains the presenter and assigns it.
 */
package com.ralvidor.babyinside.ui.fragment.welcome.select

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.ralvidor.babyinside.mvp.presenter.welcome.SelectWeekPresenter
import java.util.ArrayList

// Generated code from Moxy Compiler
class `SelectWeekFragment$$PresentersBinder` : PresenterBinder<SelectWeekFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SelectWeekFragment>> {
        val presenters = ArrayList<PresenterField<in SelectWeekFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<SelectWeekFragment>("presenter", null, SelectWeekPresenter::class.java) {
        override fun bind(target: SelectWeekFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the presenter handed in is not a SelectWeekPresenter;
            // the tag "presenter" above names the property written here.
            target.presenter = presenter as SelectWeekPresenter
        }

        override fun providePresenter(delegated: SelectWeekFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
