/*
 * Connects the fragment's presenter property to the MVP library. It reports a single presenter
 * field, and that field's binder gets the instance from the fragment's providePresenter, which
 * injects it with Dagger, and writes it back into the fragment's presenter property.
 */
package com.ralvidor.babyinside.ui.fragment.calendar

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterEveryDayArticle
import java.util.ArrayList

class `FragmentEveryDayArticle$$PresentersBinder` : PresenterBinder<FragmentEveryDayArticle>() {

    override fun getPresenterFields(): MutableList<PresenterField<FragmentEveryDayArticle>> {
        val fields = ArrayList<PresenterField<FragmentEveryDayArticle>>(1)
        fields.add(presenterBinder())
        return fields
    }

    inner class presenterBinder : PresenterField<FragmentEveryDayArticle>("presenter", null, PresenterEveryDayArticle::class.java) {

        override fun bind(target: FragmentEveryDayArticle, presenter: MvpPresenter<*>) {
            // The instance passed here comes from providePresenter, so the cast holds for it.
            target.presenter = presenter as PresenterEveryDayArticle
        }

        override fun providePresenter(delegated: FragmentEveryDayArticle): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
