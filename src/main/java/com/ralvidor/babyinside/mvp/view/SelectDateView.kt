/*
 * Empty view contract for date selection, with no calls beyond MvpView's.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView

interface SelectDateView : MvpView
