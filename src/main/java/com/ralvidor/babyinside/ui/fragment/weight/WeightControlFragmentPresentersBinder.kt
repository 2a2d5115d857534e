/*
 * Moxy binder for WeightControlFragment. It exposes one PresenterField for the presenter field and
 * creates the presenter through the fragment's providePresenter, which injects with Dagger first.
 * It then assigns the result back to the fragment in bind.
 */
package com.ralvidor.babyinside.ui.fragment.weight

import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControl
import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `WeightControlFragment$$PresentersBinder` :
    moxy.PresenterBinder<WeightControlFragment>() {
  override fun getPresenterFields(): List<PresenterField<in WeightControlFragment>> {
    val presenters = ArrayList<PresenterField<in WeightControlFragment>>(1)
    presenters.add(PresenterBinder())
    return presenters
  }

  public inner class PresenterBinder :
      PresenterField<WeightControlFragment>("presenter", null,
      PresenterWeightControl::class.java) {
    override fun bind(target: WeightControlFragment, presenter: MvpPresenter<*>) {
      // A presenter of any other type fails here with ClassCastException.
      target.presenter = presenter as PresenterWeightControl
    }

    override fun providePresenter(delegated: WeightControlFragment): MvpPresenter<*> = delegated.providePresenter()
  }
}
