/*
 * Singleton feed entry whose equals matches only another BabyServices by its id 6848.
 */
package com.ralvidor.babyinside.data.model.baby

object BabyServices : BabyFeed {
    override val id = 6848
    override fun equals(other: Any?) = id == (other as? BabyServices)?.id
}
