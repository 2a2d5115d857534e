/*
 * Describes the language list adapter: count, item by position, and click handling.
 */
package com.ralvidor.babyinside.mvp.presenter.settings

import com.ralvidor.babyinside.data.model.Language

interface PresenterAdapterLanguages {

    fun getItem(position: Int): Language

    fun getItemsCount(): Int

    fun onItemClick(position: Int)
}
