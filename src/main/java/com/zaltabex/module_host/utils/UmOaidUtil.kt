/*
 * Keeps one process-wide flag, writable only through setPrivacyAgreed; it is volatile, so other
 * threads read the latest value.
 */
package com.zaltabex.module_host.utils

/** Whether the device id (OAID) may be read for statistics: only after the user agreed to the privacy terms. */
object UmOaidUtil {
    @Volatile
    var privacyAgreed = false
        private set

    @JvmStatic
    fun setPrivacyAgreed(agreed: Boolean) {
        privacyAgreed = agreed
    }
}
