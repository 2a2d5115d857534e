package com.ralvidor.babyinside.data.repository

/**
 * Identity function on Boolean that returns its argument unchanged, shared as one object.
 */
internal object RepositoryPreferencesImplStickerPurchaseObservableClosure2 : (Boolean) -> Boolean by { it }
