/*
 * Declares the rules center screen contract on top of BaseMvpView: list items, category tabs,
 * loading cancellation, and footer and list visibility.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.posts.PostRulesCenterEvent
import com.ralvidor.babyinside.data.model.posts.RulesTabCategory

interface PostRulesCenterView: BaseMvpView {

    fun setItems(items: List<PostRulesCenterEvent>)
    fun setTabs(tabs: List<RulesTabCategory>)
    fun cancelContentLoading()
    fun updateFooterVisibility(visible: Boolean)
    fun updateListVisibility(visible: Boolean)

}
