/*
 * Creates a RepositoryCountry backed by the internal RepositoryCountryImpl.
 */
package com.ralvidor.babyinside.data.repository

import android.content.Context

fun RepositoryCountry(
    context: Context,
    varioqubConfigRepository: VarioqubConfigRepository
): RepositoryCountry {
    return RepositoryCountryImpl(context, varioqubConfigRepository)
}
