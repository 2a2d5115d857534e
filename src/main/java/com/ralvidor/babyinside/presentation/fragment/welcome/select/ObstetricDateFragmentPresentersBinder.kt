/*
 * Tells Moxy that ObstetricDateFragment has a single untagged presenter field named "presenter" of
 * type ObsetetricDatePresenter; Moxy obtains it through the fragment's providePresenter and hands
 * it to bind, which casts it and assigns it to the fragment's lateinit field.
 */
package com.ralvidor.babyinside.presentation.fragment.welcome.select

import com.ralvidor.babyinside.mvp.presenter.welcome.ObsetetricDatePresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ObstetricDateFragment$$PresentersBinder` : moxy.PresenterBinder<ObstetricDateFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in ObstetricDateFragment>> {
		val list = ArrayList<PresenterField<in ObstetricDateFragment>>(1)
		list.add(PresenterBinder())
		return list
	}

	inner class PresenterBinder :
		PresenterField<ObstetricDateFragment>("presenter", null, ObsetetricDatePresenter::class.java) {
		override fun bind(target: ObstetricDateFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as ObsetetricDatePresenter
		}

		override fun providePresenter(delegated: ObstetricDateFragment): MvpPresenter<*> = delegated.providePresenter()
	}
}
