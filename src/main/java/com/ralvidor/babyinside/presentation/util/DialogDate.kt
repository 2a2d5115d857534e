package com.ralvidor.babyinside.presentation.util

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

/**
 * A date picker bounded by a minimum and maximum date. One instance can serve several fields:
 * the id passed to show() comes back with the picked date.
 */
class DialogDate {

    /**
     * While this is null, picked dates are dropped.
     */
    private var listener: IDialogDateCallback? = null

    fun setListener(listener: IDialogDateCallback?) {
        this.listener = listener
    }

    fun show(context: Context?, minValue: Long, maxValue: Long, value: Long) {
        // Id 0 serves callers with a single date field.
        show(context, 0, minValue, maxValue, value)
    }

    /**
     * Opens the picker on value, kept within minValue..maxValue (a value of 0, no date yet, opens
     * on minValue).
     */
    fun show(context: Context?, id: Int, minValue: Long, maxValue: Long, value: Long) {
        context ?: return
        val calendar = Calendar.getInstance().apply {
            // The order of the two clamps matters: if maxValue is below minValue, the picker opens
            // on minValue.
            timeInMillis = value.coerceAtMost(maxValue).coerceAtLeast(minValue)
        }
        val dialog = DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                val picked = Calendar.getInstance().apply {
                    // clear() drops the current time of day, so the result is local midnight of
                    // the picked day.
                    clear()
                    set(year, month, dayOfMonth)
                }
                // This runs only on a pick, never when the picker is cancelled.
                listener?.onResult(id, picked.timeInMillis)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        dialog.datePicker.minDate = minValue
        dialog.datePicker.maxDate = maxValue
        dialog.show()
    }
}
