/*
 * One symptom entry with id, title, description and language code.
 */
package com.ralvidor.babyinside.data.model

data class SymptomModel(
    val id: Long,
    val title: String,
    val description: String,
    val lang: String
)
