/*
 * Wraps a single MediaPlayer in state held by the process-wide object: player, prepared and
 * autoReplay are shared by every caller. start always releases the previous player before building
 * a new one. Sound begins only in the prepared callback, so pause and continuePlay are ignored
 * until then.
 */
package com.torsavel.module_point_reading.utils

import android.media.MediaPlayer
import android.media.PlaybackParams
import com.blankj.utilcode.util.Utils
import com.torsavel.module_point_reading.config.PointReadConfigUtils

/**
 * One MediaPlayer for the reader. start prepares a sound asynchronously and plays it at the stored
 * speed; a "file:///android_asset/" address is read from the app's assets. Every state change is
 * reported to the listener.
 */
object MediaPlayerUtils {
    private const val ASSET_PREFIX = "file:///android_asset/"

    interface MediaPlayerListener {
        fun onStart()
        fun onContinue()
        fun onPause()
        fun onPrepared()
        fun onStop()
        fun onError()
        fun onCompletion()
    }

    private var listener: MediaPlayerListener? = null
    private var player: MediaPlayer? = null
    /**
     * False from prepareAsync until the prepared callback; pause, continuePlay and queryPlayStatus
     * check it, so they never act on a player still preparing.
     */
    private var prepared = false
    private var autoReplay = false

    fun setMediaPlayerListener(listener: MediaPlayerListener?) {
        this.listener = listener
    }

    fun setAutoReplay(autoReplay: Boolean) {
        this.autoReplay = autoReplay
        // Also applies to a sound that is already loaded, not only to the next start.
        player?.isLooping = autoReplay
    }

    fun start(url: String) {
        release()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            if (url.startsWith(ASSET_PREFIX)) {
                // The path after the prefix is relative to the assets root. use closes the
                // descriptor as soon as setDataSource returns, which MediaPlayer allows.
                Utils.getApp().assets.openFd(url.removePrefix(ASSET_PREFIX)).use {
                    mediaPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                }
            } else {
                mediaPlayer.setDataSource(url)
            }
            mediaPlayer.isLooping = autoReplay
            mediaPlayer.setOnPreparedListener { onPrepared(it) }
            mediaPlayer.setOnCompletionListener { listener?.onCompletion() }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            mediaPlayer.setOnErrorListener { _, _, _ ->
                release()
                listener?.onError()
                true
            }
            mediaPlayer.prepareAsync()
            // onStart means loading has begun; onPrepared reports when the sound actually starts.
            listener?.onStart()
        } catch (e: Exception) {
            release()
            listener?.onError()
        }
    }

    private fun onPrepared(mediaPlayer: MediaPlayer) {
        prepared = true
        // The speed is read on every prepare, so a changed setting takes effect from the next
        // sound.
        mediaPlayer.playbackParams = PlaybackParams().setSpeed(PointReadConfigUtils.settingConfig().speakSpeed)
        mediaPlayer.start()
        listener?.onPrepared()
    }

    fun pause() {
        player?.takeIf { prepared && it.isPlaying }?.let {
            it.pause()
            listener?.onPause()
        }
    }

    fun continuePlay() {
        player?.takeIf { prepared && !it.isPlaying }?.let {
            it.start()
            listener?.onContinue()
        }
    }

    fun stop() {
        // onStop is reported only when a player existed.
        if (player != null) {
            release()
            listener?.onStop()
        }
    }

    /** True while a sound is playing. */
    fun queryPlayStatus(): Boolean = player?.takeIf { prepared }?.isPlaying == true

    private fun release() {
        player?.release()
        player = null
        prepared = false
    }
}
