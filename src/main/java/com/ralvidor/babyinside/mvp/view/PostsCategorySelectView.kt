/*
 * Declares a Moxy view contract with nothing beyond BaseMvpView's calls.
 */
package com.ralvidor.babyinside.mvp.view

interface PostsCategorySelectView : BaseMvpView
