package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.mvp.view.PostsCategorySelectView
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import moxy.MvpPresenter

/**
 * The category picker hands its choice back through a fragment result, so its presenter holds no
 * logic of its own.
 */
class PostsCategorySelectPresenter(
    private val mainNavigator: MainNavigator,
) : MvpPresenter<PostsCategorySelectView>()
