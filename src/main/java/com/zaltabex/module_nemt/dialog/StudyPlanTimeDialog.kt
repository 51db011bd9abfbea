/*
 * Shows a platform date or time picker opened at the current moment and passes the choice to one
 * three-number callback, so the caller reads the numbers by the type it gave.
 */
package com.zaltabex.module_nemt.dialog

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import java.util.Calendar

/**
 * Picks a date ("date": year, month from 1, day) or a clock time ("time": hour, minute, 0) and
 * hands it to the listener.
 */
class StudyPlanTimeDialog(
    private val context: Context,
    private val type: String,
    private val listener: (Int, Int, Int) -> Unit
) {
    fun show() {
        val now = Calendar.getInstance()
        if (type == "date") {
            // The picker counts months from 0, hence month + 1; any type other than "date" gets
            // the time picker.
            DatePickerDialog(context, { _, year, month, day -> listener(year, month + 1, day) },
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
        } else {
            // The true flag asks for a 24-hour clock, so hour runs from 0 to 23.
            TimePickerDialog(context, { _, hour, minute -> listener(hour, minute, 0) },
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
        }
    }
}
