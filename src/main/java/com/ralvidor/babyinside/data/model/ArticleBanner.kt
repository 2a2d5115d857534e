/*
 * Its id draws a fresh random Int on every read.
 */
package com.ralvidor.babyinside.data.model

import kotlin.random.Random

class ArticleBanner : ArticleEntry {
    override val id: Int
        get() = Random.nextInt()
}
