/*
 * Declares pregnancy progress queries, the confirmation state of the user's last-period and birth
 * dates, and a read-write timestamp named lastInterstitialShown.
 */
package com.ralvidor.babyinside.data.repository

interface RepositoryUser {

  fun getCurrentWeek(): Int

  fun getCurrentObstetricWeek(): Int

  fun getCurrentDaysCount(): Int

  fun getCurrentObstetricDaysCount(): Int

  fun getDaysLeftCount(): Int

  fun getDaysCount(): Int

  fun getFullDaysCount(): Int

  fun getCurrentMonth(): Int

  fun getCurrentTrimester(): Int

  fun getDateBirth(): Long

  fun getDateLastPeriod(): Long

  fun isDateExist(): Boolean

  fun isConfirmed(): Boolean

  fun isDateChanged(dateLastPeriod: Long, dateBirth: Long): Boolean

  fun setConfirmed(dateLastPeriod: Long, dateBirth: Long)

  fun resetConfirmed()

  var lastInterstitialShown: Long
}
