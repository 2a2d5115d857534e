/*
 * Declares a store of two linked dates, last period and birth, with listener control;
 * PREGNANT_DURATION is 280 days, the gap between them.
 */
package com.ralvidor.babyinside.data.repository.confirm

import com.ralvidor.babyinside.data.repository.callbacks.IRepositoryRegisterCallback

interface RepositoryConfirm {

    var dateLastPeriod: Long
    var dateBirth: Long


    fun isDataExist(): Boolean
    fun setListener(callback: IRepositoryRegisterCallback)
    fun clearCallback()
    fun resetCache()

    companion object {
        const val PREGNANT_DURATION = 40L * 7L
    }

}
