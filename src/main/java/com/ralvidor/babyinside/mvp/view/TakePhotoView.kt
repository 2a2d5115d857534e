/*
 * Moxy view with no methods, so its state class has nothing to queue.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView

interface TakePhotoView : MvpView {
}
