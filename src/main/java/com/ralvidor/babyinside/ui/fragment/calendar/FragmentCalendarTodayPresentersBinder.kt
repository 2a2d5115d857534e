/*
 * Connects Moxy to FragmentCalendarToday's single presenter field. Moxy takes the one
 * PresenterField, gets a presenter from it through the fragment's providePresenter, and then
 * writes that presenter into the fragment.
 */
package com.ralvidor.babyinside.ui.fragment.calendar

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterCalendarToday

// Moxy finds this binder by its class name
class `FragmentCalendarToday$$PresentersBinder` : PresenterBinder<FragmentCalendarToday>() {

    override fun getPresenterFields(): List<PresenterField<in FragmentCalendarToday>> {
        val r = ArrayList<PresenterField<in FragmentCalendarToday>>(1)
        r.add(presenterBinder())
        return r
    }

    inner class presenterBinder : PresenterField<FragmentCalendarToday>("presenter", null, PresenterCalendarToday::class.java) {
        override fun bind(target: FragmentCalendarToday, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PresenterCalendarToday
        }

        /**
         * Calling the fragment's method also runs its Dagger injection before the presenter is
         * returned.
         */
        override fun providePresenter(delegated: FragmentCalendarToday): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
