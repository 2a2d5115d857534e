/*
 * Factory function named like the interface, so PostFiltersRepository(datasource) returns
 * PostFiltersRepositoryImpl.
 */
@file:JvmName("PostFiltersRepositoryKt")

package com.ralvidor.babyinside.data.repository.post.filters

import com.ralvidor.babyinside.data.db.datasource.post.filters.PostFilterDatasource

fun PostFiltersRepository(datasource: PostFilterDatasource): PostFiltersRepository {
    return PostFiltersRepositoryImpl(datasource)
}
