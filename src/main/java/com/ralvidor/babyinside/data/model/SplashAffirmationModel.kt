/*
 * Carries one affirmation text with its id and language tag.
 */
package com.ralvidor.babyinside.data.model

data class SplashAffirmationModel(
    val id : Long,
    val description: String,
    val lang : String)
