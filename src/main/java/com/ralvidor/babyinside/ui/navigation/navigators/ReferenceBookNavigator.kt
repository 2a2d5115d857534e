/*
 * Forwards reference book list and article requests to MainNavigator without using this
 * navigator's own router, and passes a null article along unchanged.
 */
package com.ralvidor.babyinside.ui.navigation.navigators

import com.ralvidor.babyinside.data.model.ReferenceBookArticle
import com.ralvidor.babyinside.ui.navigation.LocalCiceroneHolder

class ReferenceBookNavigator(
    private val mainNavigator: MainNavigator,
    localCiceroneHolder: LocalCiceroneHolder
) : BaseAppNavigator(localCiceroneHolder) {

    override val componentName: String = "ReferenceBookNavigator"

    fun showReferenceBookList() {
        mainNavigator.showReferenceBookList()
    }

    fun showReferenceBookItem(article: ReferenceBookArticle?) {
        mainNavigator.showReferenceBookItem(article)
    }
}
