/*
 * Adds nothing to BaseMvpView; only sets the one-execution strategy.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface ComplainPostView : BaseMvpView
