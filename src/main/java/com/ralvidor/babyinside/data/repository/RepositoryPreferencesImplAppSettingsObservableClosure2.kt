package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.model.AppSettings

/**
 * Identity function on AppSettings that returns its argument unchanged, shared as one object.
 */
internal object RepositoryPreferencesImplAppSettingsObservableClosure2 : (AppSettings) -> AppSettings by { it }
