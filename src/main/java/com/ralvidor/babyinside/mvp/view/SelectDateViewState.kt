/*
 * View state for date selection; with no methods, its command queue stays empty.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState

class `SelectDateView$$State` : MvpViewState<SelectDateView>(), SelectDateView
