/*
 * Computes pregnancy progress in weeks, days, months, trimester and days left from a user record
 * loaded from RepositoryPreferences. Each count is computed on first request and cached in a field
 * holding -1 until then. Values therefore stay fixed for the instance until setConfirmed or
 * resetConfirmed clears the cache. Both of those write the record back to preferences.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.model.UserData
import com.ralvidor.babyinside.data.repository.confirm.RepositoryConfirm
import com.ralvidor.babyinside.platform.DateUtil
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.min

internal class RepositoryUserImpl(
  private val repositoryPreferences: RepositoryPreferences,
) : RepositoryUser {

  /**
   * Read only at construction; after that, only this class's own writes change it.
   */
  private var data: UserData? = repositoryPreferences.userData
  private var _currentWeeksCount = -1
  private var _currentDaysCount = -1
  private var _currentMonthsCount = -1
  private var _currentTrimester = -1
  private var _daysLeft = -1
  private var _fullDaysCount = -1

  /**
   * Held only in memory, starting at 0, and never written to preferences.
   */
  private val _lastInterstitialShown = AtomicLong(0L)

  override fun isDateExist(): Boolean {
    data?.let {
      if (it.id != null) return true
    }
    return false
  }

  override fun isConfirmed(): Boolean {
    // The !! relies on isDateExist having returned true, which requires data to be non-null.
    if (isDateExist() && data!!.isConfirmed) return true
    return false
  }

  override fun getDateBirth(): Long {
    return data?.dateBirth ?: 0L
  }

  // Derived from the birth date: 280 days before it
  override fun getDateLastPeriod(): Long {
    // Returns 0 when no record is loaded; the dateLastPeriod stored by setConfirmed is not read.
    return data?.let { it.dateBirth - TimeUnit.DAYS.toMillis(RepositoryConfirm.PREGNANT_DURATION) } ?: 0L
  }

  override fun getCurrentWeek(): Int {
    if (_currentWeeksCount == -1) {
      _currentWeeksCount = DateUtil.getWeeksCountBetween(Date(getDateLastPeriod()), Date())
    }
    // Shares the cached week count with getCurrentObstetricWeek: 10 whole weeks elapsed gives week
    // 11 here and 10 there, capped at 40 and 39.
    return min(_currentWeeksCount + 1, 40)
  }

  override fun getCurrentObstetricWeek(): Int {
    if (_currentWeeksCount == -1) {
      _currentWeeksCount = DateUtil.getWeeksCountBetween(Date(getDateLastPeriod()), Date())
    }
    return min(_currentWeeksCount, 39)
  }

  override fun getCurrentDaysCount(): Int {
    // Day within the current week, from 1 to 7: 72 days elapsed gives 72 % 7 + 1 = 3, and the
    // obstetric variant gives 2.
    return min(getDaysCount() % 7 + 1, 281)
  }

  override fun getCurrentObstetricDaysCount(): Int {
    return min(getDaysCount() % 7, 280)
  }

  override fun getDaysLeftCount(): Int {
    if (_daysLeft == -1) {
      // Counts from now forward to the birth date.
      _daysLeft = DateUtil.getDaysCountBetween(Date(), Date(getDateBirth()))
    }
    return _daysLeft
  }

  override fun getDaysCount(): Int {
    if (_currentDaysCount == -1) {
      _currentDaysCount = DateUtil.getDaysCountBetween(Date(getDateLastPeriod()), Date())
    }
    return _currentDaysCount
  }

  override fun getFullDaysCount(): Int {
    if (_fullDaysCount == -1) {
      // The whole span from the derived last period to the birth date.
      _fullDaysCount =
          DateUtil.getDaysCountBetween(Date(getDateLastPeriod()), Date(getDateBirth()))
    }
    return _fullDaysCount
  }

  override fun getCurrentMonth(): Int {
    if (_currentMonthsCount == -1) {
      _currentMonthsCount = DateUtil.getMonthsCountBetween(Date(getDateLastPeriod()), Date())
    }
    return min(_currentMonthsCount, 9)
  }

  override fun getCurrentTrimester(): Int {
    if (_currentTrimester == -1) {
      // Elapsed months map to trimesters: months 0–2 give 1, months 3–5 give 2, and months 6–9
      // give 3.
      _currentTrimester = getCurrentMonth() / 3 + 1
    }
    return min(_currentTrimester, 3)
  }

  override fun isDateChanged(dateLastPeriod: Long, dateBirth: Long): Boolean {
    return isDateExist() &&
        this.getDateLastPeriod() != dateLastPeriod &&
        this.getDateBirth() != dateBirth
  }

  init {
    resetCache()
  }

  private fun writeCache() {
    repositoryPreferences.userData = data
  }

  override fun setConfirmed(dateLastPeriod: Long, dateBirth: Long) {
    resetCache()
    // A fresh random id on each call marks the record as existing for isDateExist.
    data =
        UserData().apply {
          id = UUID.randomUUID().toString()
          this.dateLastPeriod = dateLastPeriod
          this.dateBirth = dateBirth
          isConfirmed = true
        }
    writeCache()
  }

  override fun resetConfirmed() {
    resetCache()
    // Keeps the id and dates and clears only the flag; with no record loaded, nothing is written.
    data?.apply {
      isConfirmed = false
      writeCache()
    }
  }

  override var lastInterstitialShown: Long
    get() = _lastInterstitialShown.get()
    set(value) {
      _lastInterstitialShown.set(value)
    }

  private fun resetCache() {
    _currentWeeksCount = -1
    _currentDaysCount = -1
    _currentMonthsCount = -1
    _currentTrimester = -1
    _daysLeft = -1
    _fullDaysCount = -1
  }
}
