/*
 * Plugs into HttpLoggingInterceptor as its Logger. How much each line carries is set on the
 * interceptor, not here.
 */
package com.zaltabex.lib_net

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/** Writes OkHttp's request and response log lines to logcat. */
class LoggingInterceptor : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d("HttpLog", message)
    }
}
