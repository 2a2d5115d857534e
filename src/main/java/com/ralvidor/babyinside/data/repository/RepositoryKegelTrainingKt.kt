/*
 * Factory function named after the interface that returns the internal implementation, so code
 * outside this module can obtain one without seeing that class.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.db.dao.CompletedKegelTrainingDao
import com.ralvidor.babyinside.data.db.dao.KegelTrainingDao

fun RepositoryKegelTraining(
    kegelTrainingDao: KegelTrainingDao,
    completedKegelTrainingDao: CompletedKegelTrainingDao,
    repositoryPreferences: RepositoryPreferences
): RepositoryKegelTraining {
    return RepositoryKegelTrainingImpl(
        kegelTrainingDao = kegelTrainingDao,
        completedKegelTrainingDao = completedKegelTrainingDao,
        repositoryPreferences = repositoryPreferences
    )
}
