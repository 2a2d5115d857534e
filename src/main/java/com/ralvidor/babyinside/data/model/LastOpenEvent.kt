/*
 * Three content kinds; LastOpenOperation pairs one with a time.
 */
package com.ralvidor.babyinside.data.model

enum class LastOpenEvent {
    WEEK_INFO,
    EVERY_DAY_ARTICLE,
    VIDEO;
}
