/*
 * Declares what the profile screen must render: the pregnancy week and user data. It also has an
 * error call and an exit call, both marked to run once instead of being replayed.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.user.UserChildren
import moxy.viewstate.strategy.alias.OneExecution

interface ProfileDataView : BaseMvpView {

    fun updatePregnancyStatus(week: Int)

    fun updateUserData(
            name: String? = null,
            children: UserChildren? = null,
            photo: String? = null,
            about: String? = null)

    @OneExecution
    fun showUserNameUpdateError()

    @OneExecution
    fun exit()
}
