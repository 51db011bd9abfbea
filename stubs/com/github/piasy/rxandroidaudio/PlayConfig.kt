/* Stand-in for rxandroidaudio's play settings (not served here): what to play and whether to loop. */
package com.github.piasy.rxandroidaudio

import android.content.Context
import android.net.Uri

class PlayConfig private constructor(val context: Context, val uri: Uri, val looping: Boolean) {

    class Builder internal constructor(private val context: Context, private val uri: Uri) {
        private var looping = false

        fun looping(looping: Boolean) = apply { this.looping = looping }

        fun build() = PlayConfig(context, uri, looping)
    }

    companion object {
        @JvmStatic
        fun uri(context: Context, uri: Uri) = Builder(context, uri)
    }
}
