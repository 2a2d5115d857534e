/*
 * Keeps the last-period and birth dates in memory as milliseconds. Each setter stores its value,
 * derives the other date 280 days apart through the other setter, then notifies one weakly held
 * listener.
 */
package com.ralvidor.babyinside.data.repository.confirm

import com.ralvidor.babyinside.data.repository.callbacks.IRepositoryRegisterCallback
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

internal class RepositoryConfirmImpl : RepositoryConfirm {

    private var refCallback: WeakReference<IRepositoryRegisterCallback>? = null

    private var _dateLastPeriod: Long = 0L
    private var _dateBirth: Long = 0L



    /**
     * Last period
     * */
    override var dateLastPeriod: Long
        get() = _dateLastPeriod
        set(value) {
            // This equality guard ends the mutual recursion. For example, setting 0 sets birth to
            // 280 days in ms, whose setter computes 0 again for this field and returns here, so
            // one assignment notifies the listener twice.
            if (_dateLastPeriod == value) {
                return
            }

            _dateLastPeriod = value
            dateBirth = value + TimeUnit.DAYS.toMillis(RepositoryConfirm.PREGNANT_DURATION)

            notifyListeners()
        }



    /**
     * Birth date
     * */
    override var dateBirth: Long
        get() = _dateBirth
        set(value) {
            if (_dateBirth == value) {
                return
            }

            _dateBirth = value
            dateLastPeriod = value - TimeUnit.DAYS.toMillis(RepositoryConfirm.PREGNANT_DURATION)

            notifyListeners()
        }






    /**
     * Zero means unset for either date.
     */
    override fun isDataExist(): Boolean =
            dateLastPeriod != 0L || dateBirth != 0L




    override fun setListener(callback: IRepositoryRegisterCallback) {
        // A weak reference means the repository does not keep the listener alive; once the
        // listener is collected, notifyListeners reaches nobody.
        refCallback = WeakReference(callback)
    }

    override fun clearCallback() {
        if (refCallback == null) return
        refCallback?.clear()
        refCallback = null
    }

    override fun resetCache() {
        dateLastPeriod = 0L
        dateBirth = 0L
        // The setters keep both dates linked, so the last period was recomputed from the zeroed birth date
        _dateLastPeriod = 0L
        clearCallback()
    }

    private fun notifyListeners() {
        refCallback?.get()?.onUpdate()
    }

}
