/*
 * Key predicate that is true only when the given string equals prefsType.key.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.model.PrefsType

internal class RepositoryPreferencesImplObserveClosure(
    private val prefsType: PrefsType
) : (String) -> Boolean {
    override fun invoke(filteredKey: String): Boolean = prefsType.key == filteredKey
}
