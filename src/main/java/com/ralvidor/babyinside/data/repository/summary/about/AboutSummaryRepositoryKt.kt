/*
 * Factory named like the interface that builds the database-backed implementation from a
 * datasource and a converter. JvmName fixes the Java facade class name.
 */
@file:JvmName("AboutSummaryRepositoryKt")

package com.ralvidor.babyinside.data.repository.summary.about

import com.ralvidor.babyinside.data.db.datasource.AboutSummaryDatasource
import com.ralvidor.babyinside.data.db.model.summary.about.AboutSummaryConverter

fun AboutSummaryRepository(
    datasource: AboutSummaryDatasource,
    converter: AboutSummaryConverter
): AboutSummaryRepository =
    AboutSummaryRepositoryImpl(
        datasource,
        converter
    )
