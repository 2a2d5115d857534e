package com.ralvidor.babyinside.data.model

/**
 * One advice of a period; isChecked is the user's tick, laid over the row by RepositoryAdvices.
 */
class Advice(
    val id: Int,
    val text: String,
    var isChecked: Boolean
)
