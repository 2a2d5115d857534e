/*
 * Screen contract adding one alert-dialog call, with title and description, to BaseMvpView.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface ChooseAuthMethodView : BaseMvpView {

    fun showAlertDialog(title: String, description: String)
}
