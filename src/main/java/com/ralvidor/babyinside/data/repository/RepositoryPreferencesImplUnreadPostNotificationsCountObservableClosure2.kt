package com.ralvidor.babyinside.data.repository

/**
 * Identity function on Int that returns its argument unchanged, shared as one object.
 */
internal object RepositoryPreferencesImplUnreadPostNotificationsCountObservableClosure2 : (Int) -> Int by { it }
