/*
 * Contract for the hospital bag checklist: a stream of items for each HospitalBagThingType, plus
 * Completable operations that toggle the checked flag, insert, update and delete single items.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.model.HospitalBagThing
import com.ralvidor.babyinside.data.model.HospitalBagThingType
import io.reactivex.Completable
import io.reactivex.Observable

interface RepositoryHospitalBagThings {
    fun getThingsByType(type: HospitalBagThingType): Observable<List<HospitalBagThing>>
    fun changeThingCheckedStatus(thing: HospitalBagThing): Completable
    fun insertThing(thing: HospitalBagThing): Completable
    fun updateThing(thing: HospitalBagThing): Completable
    fun deleteThing(thing: HospitalBagThing): Completable
}
