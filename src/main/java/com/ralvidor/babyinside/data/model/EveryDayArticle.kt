/*
 * Holds one day-numbered article and compares articles by value, using all five fields in both
 * equality and hashing.
 */
package com.ralvidor.babyinside.data.model

import java.util.Objects

open class EveryDayArticle(
    val id: Long,
    val day: Int,
    val title: String,
    val description: String,
    val lang: String
) {
    /**
     * Copies all five fields, so a subclass can be built from an existing article.
     */
    constructor(other: EveryDayArticle) : this(
        other.id,
        other.day,
        other.title,
        other.description,
        other.lang
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check accepts subclasses, so a subclass with equal fields equals its base.
        if (other !is EveryDayArticle) return false

        return id == other.id &&
                day == other.day &&
                title == other.title &&
                description == other.description &&
                lang == other.lang
    }

    override fun hashCode(): Int {
        return Objects.hash(id, day, title, description, lang)
    }

}
