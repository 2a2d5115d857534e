/*
 * Declares a view contract that adds no methods beyond those of BaseMvpView.
 */
package com.ralvidor.babyinside.mvp.view

interface PostProfileSettingsView: BaseMvpView
