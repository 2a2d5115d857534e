/*
 * Item contract: idField finds duplicates, and sortField orders the merged list.
 */
package com.ralvidor.babyinside.data.repository.paginator.base

interface PaginationItem {
    val idField: String
    val sortField: Long
}
