/*
 * Pairs the total item count, which sets the page count, with the loaded items.
 */
package com.ralvidor.babyinside.data.repository.paginator.base

data class PaginationList<T>(val count: Int, val list: List<T>)
