/*
 * Groups sticker categories with a separate image list held as firstCategory.
 */
package com.ralvidor.babyinside.data.model

import com.ralvidor.babyinside.data.model.stickers.Category
import com.ralvidor.babyinside.data.model.stickers.Image

data class StickersCategories(
    val categories : List<Category>,
    val firstCategory: List<Image>)
