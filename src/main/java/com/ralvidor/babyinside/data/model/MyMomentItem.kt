package com.ralvidor.babyinside.data.model

/**
 * Предмет в ленте "Mom's moments"
 */
class MyMomentItem(val path: String, val isHeader: Boolean)
