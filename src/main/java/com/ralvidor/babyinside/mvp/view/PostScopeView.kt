/*
 * Declares a Moxy view contract that adds nothing to BaseMvpView.
 */
package com.ralvidor.babyinside.mvp.view

interface PostScopeView : BaseMvpView
