/*
 * Converts a local date and clock time to epoch milliseconds and back into unpadded strings, and
 * checks the current minute against a same-day window, all in the default time zone through
 * Calendar.
 */
package com.zaltabex.module_nemt.utils

import java.util.Calendar

object TimeUtils {

    /** The time of a date and clock time, month from 1, to the minute. */
    fun getTimeByDate(year: Int, month: Int, day: Int, hour: Int, minute: Int): Long {
        val calendar = Calendar.getInstance()
        // clear() drops the seconds and milliseconds of now, so the result falls on a whole
        // minute.
        calendar.clear()
        calendar.set(year, month - 1, day, hour, minute, 0)
        return calendar.timeInMillis
    }

    /** "y-m-d", month from 1, not padded. */
    fun dateString(time: Long): String {
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}"
    }

    /** "h:m", not padded. */
    fun getTimeStr(time: Long): String {
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        return "${calendar.get(Calendar.HOUR_OF_DAY)}:${calendar.get(Calendar.MINUTE)}"
    }

    /** Whether the clock now is between the two times of the day, both included. */
    fun atTheCurrentTime(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int): Boolean {
        val calendar = Calendar.getInstance()
        val now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        // Both ends become minutes since midnight, e.g. 8:30 to 9:00 gives 510..540; a window
        // across midnight such as 22:00 to 6:00 gives the empty range 1320..360, so the result is
        // false.
        return now in (startHour * 60 + startMinute)..(endHour * 60 + endMinute)
    }
}
