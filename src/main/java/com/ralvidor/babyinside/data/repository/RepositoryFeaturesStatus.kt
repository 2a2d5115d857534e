/*
 * Synchronous Boolean checks for feature availability and ad purchase state.
 */
package com.ralvidor.babyinside.data.repository

interface RepositoryFeaturesStatus {
    fun isStickersAvailable(): Boolean
    fun isBabyModeAvailable(): Boolean
    fun isSymptomsAvailable(): Boolean
    fun isAdsPurchased(): Boolean
}
