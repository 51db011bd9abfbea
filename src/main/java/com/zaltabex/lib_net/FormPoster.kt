/*
 * Sends url-encoded form fields over HttpURLConnection on a new thread. The result comes back
 * through a main-looper Handler, so callers may touch views inside done.
 */
package com.zaltabex.lib_net

import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

/** Posts a form to the app's server off the main thread and answers on it: true when the server took it. */
object FormPoster {
    fun post(url: String, fields: Map<String, String>, done: (Boolean) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        thread {
            val ok = try {
                // Only values are percent-encoded, so keys must already be form-safe. For example,
                // content "a b" is sent as content=a+b.
                val body = fields.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                // Connecting and reading each wait at most ten seconds before the failure turns
                // into false.
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                connection.outputStream.use { it.write(body.toByteArray()) }
                (connection.responseCode in 200..299).also { connection.disconnect() }
            } catch (e: Exception) {
                // Any exception, such as a malformed URL, a timeout or an I/O error, answers
                // false, the same as a non-2xx status.
                false
            }
            main.post { done(ok) }
        }
    }
}
