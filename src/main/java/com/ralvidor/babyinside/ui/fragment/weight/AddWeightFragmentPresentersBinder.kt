/*
 * Moxy binder that gives AddWeightFragment its presenter. getPresenterFields returns one
 * PresenterField for the presenter field. That field's providePresenter calls the fragment's
 * @ProvidePresenter method, and its bind writes the result back into the fragment.
 */
package com.ralvidor.babyinside.ui.fragment.weight

import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterAddWeight
import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `AddWeightFragment$$PresentersBinder` : moxy.PresenterBinder<AddWeightFragment>() {
  override fun getPresenterFields(): List<PresenterField<in AddWeightFragment>> {
    val presenters = ArrayList<PresenterField<in AddWeightFragment>>(1)
    presenters.add(PresenterBinder())
    return presenters
  }

  public inner class PresenterBinder :
      PresenterField<AddWeightFragment>("presenter", null,
      PresenterAddWeight::class.java) {
    override fun bind(target: AddWeightFragment, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException if Moxy passes any other presenter type.
      target.presenter = presenter as PresenterAddWeight
    }

    override fun providePresenter(delegated: AddWeightFragment): MvpPresenter<*> = delegated.providePresenter()
  }
}
