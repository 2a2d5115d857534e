/*
 * Declares the sticker-picker screen calls for categories, stickers, an error state and the
 * selected language, plus BaseMvpView's calls, all delivered once.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.stickers.Category
import com.ralvidor.babyinside.data.model.stickers.Image

import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface CreateImageStickerView : BaseMvpView {
    fun setCategories(categories: List<Category>)
    fun setStickers(stickers: List<Image>)
    fun setError()
    fun selectLang(fullLang: String)
}
