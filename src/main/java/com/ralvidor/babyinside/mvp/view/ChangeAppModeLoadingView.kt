/*
 * Marker view contract that declares nothing beyond MvpView.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView

interface ChangeAppModeLoadingView : MvpView {
}
