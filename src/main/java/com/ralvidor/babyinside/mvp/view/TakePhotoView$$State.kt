/*
 * Empty view state: the view declares no commands, so nothing is queued.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState

class `TakePhotoView$$State` : MvpViewState<TakePhotoView>(), TakePhotoView {
}
