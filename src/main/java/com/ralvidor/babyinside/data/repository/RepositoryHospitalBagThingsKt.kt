/*
 * Factory function named after the RepositoryHospitalBagThings type, building a
 * RepositoryHospitalBagThingsImpl from the language repository and both hospital-bag DAOs, passed
 * through in the same order.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.db.dao.HospitalBagThingsDao
import com.ralvidor.babyinside.data.db.dao.UserHospitalBagThingsDao

fun RepositoryHospitalBagThings(
    repositoryLang: RepositoryLang,
    userHospitalBagThingsDao: UserHospitalBagThingsDao,
    hospitalBagThingsDao: HospitalBagThingsDao
): RepositoryHospitalBagThings {
    return RepositoryHospitalBagThingsImpl(
        repositoryLang,
        userHospitalBagThingsDao,
        hospitalBagThingsDao
    )
}
