/*
 * Passes reference book list and article requests unchanged to MainNavigator and does not use its
 * own local router. A null article is passed through as it is, but a null holder still throws at
 * construction.
 */
package com.ralvidor.babyinside.presentation.navigation.navigators

import com.ralvidor.babyinside.data.model.ReferenceBookArticle
import com.ralvidor.babyinside.presentation.navigation.LocalCiceroneHolder

class ReferenceBookNavigator(
    private val mainNavigator: MainNavigator,
    localCiceroneHolder: LocalCiceroneHolder?
) : BaseAppNavigator(localCiceroneHolder!!) {

    override fun getComponentName(): String = "ReferenceBookNavigator"

    fun showReferenceBookList() {
        mainNavigator.showReferenceBookList()
    }

    fun showReferenceBookItem(article: ReferenceBookArticle?) {
        mainNavigator.showReferenceBookItem(article)
    }
}
