/*
 * Tells Moxy how to fill ActivityMain's single presenter field. getPresenterFields returns one
 * PresenterField named "presenter" of type PresenterMain. Its providePresenter delegates to the
 * activity's own providePresenter, and its bind stores the resulting presenter back into that
 * field.
 */
package com.ralvidor.babyinside.ui.activity

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.ralvidor.babyinside.mvp.presenter.PresenterMain
import java.util.ArrayList

class `ActivityMain$$PresentersBinder` : PresenterBinder<ActivityMain>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActivityMain>> {
        val result = ArrayList<PresenterField<ActivityMain>>(1)

        result.add(presenterBinder())

        return result
    }

    inner class presenterBinder : PresenterField<ActivityMain>("presenter", null, PresenterMain::class.java) {
        override fun bind(delegated: ActivityMain, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with PresenterMain::class.java.
            delegated.presenter = presenter as PresenterMain
        }

        override fun providePresenter(delegated: ActivityMain): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }
}
