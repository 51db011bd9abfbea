/*
 * Debounces taps with one process-wide timestamp shared by every caller.
 */
package com.zaltabex.libbasecoreui.utils

import android.os.SystemClock

object QuickClickUtils {
    private const val MIN_CLICK_DELAY_TIME = 500L
    private var lastClickTime = 0L

    /** True when this click comes within half a second of the last accepted one. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A rejected click doesn't move the timestamp, so tapping every 300 ms is accepted at 0,
        // 600 and 1200 ms.
        if (lastClickTime != 0L && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true
        }
        lastClickTime = now
        return false
    }
}
