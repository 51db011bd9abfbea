/*
 * Stand-in for the rxandroidaudio recorder (com.github.piasy:rxandroidaudio, not served here): records
 * from the microphone into a file with the platform's MediaRecorder.
 */
package com.github.piasy.rxandroidaudio

import android.media.MediaRecorder
import java.io.File

class AudioRecorder private constructor() {
    private var recorder: MediaRecorder? = null

    @Volatile
    var isStarted = false
        private set

    fun prepareRecord(audioSource: Int, outputFormat: Int, audioEncoder: Int, file: File?): Boolean {
        stopRecord()
        recorder = MediaRecorder().apply {
            setAudioSource(audioSource)
            setOutputFormat(outputFormat)
            setAudioEncoder(audioEncoder)
            setOutputFile(file?.absolutePath)
            prepare()
        }
        // This is always true here, because a failing prepare() throws out of the method, where
        // rxandroidaudio's recorder catches the failure and returns false.
        return true
    }

    fun startRecord(): Boolean {
        val current = recorder ?: return false
        current.start()
        isStarted = true
        return true
    }

    /** Stops and releases the recorder; does nothing when idle. */
    fun stopRecord() {
        recorder?.let {
            if (isStarted) it.stop()
            it.release()
        }
        recorder = null
        isStarted = false
    }

    companion object {
        private val instance = AudioRecorder()

        @JvmStatic
        fun getInstance() = instance
    }
}
