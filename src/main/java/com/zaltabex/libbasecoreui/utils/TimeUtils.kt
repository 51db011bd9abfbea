/*
 * Turns a millisecond count into a clock-style duration string using integer division.
 */
package com.zaltabex.libbasecoreui.utils

object TimeUtils {
    /** Milliseconds as "mm:ss", or "hh:mm:ss" from an hour on. */
    @JvmStatic
    fun msecToTime(msec: Long): String {
        // Leftover milliseconds are dropped. For example, 3,725,999 ms gives 01:02:05.
        val seconds = msec / 1000
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds % 60)
        } else {
            String.format("%02d:%02d", minutes, seconds % 60)
        }
    }
}
