/*
 * A single feed entry whose equals is true only for another BabeNameQuestion, matched by id.
 */
package com.ralvidor.babyinside.data.model.baby

object BabeNameQuestion : BabyFeed {
    override val id = 3994
    override fun equals(other: Any?) = id == (other as? BabeNameQuestion)?.id
}
