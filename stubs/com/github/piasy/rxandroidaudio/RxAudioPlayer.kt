/*
 * Stand-in for rxandroidaudio's player (not served here): plays a PlayConfig with the platform's
 * MediaPlayer; the Observable emits true once prepared and completes when playback ends.
 */
package com.github.piasy.rxandroidaudio

import android.media.MediaPlayer
import io.reactivex.Observable

class RxAudioPlayer private constructor() {
    var mediaPlayer: MediaPlayer? = null
        private set

    fun play(config: PlayConfig): Observable<Boolean> = Observable.create { emitter ->
        stopPlay()
        val player = MediaPlayer()
        mediaPlayer = player
        player.setOnCompletionListener {
            stopPlay()
            emitter.onComplete()
        }
        player.setOnErrorListener { _, what, extra ->
            stopPlay()
            emitter.tryOnError(IllegalStateException("play error $what $extra"))
            true
        }
        player.setDataSource(config.context, config.uri)
        player.isLooping = config.looping
        player.prepare()
        player.start()
        emitter.onNext(true)
    }

    fun stopPlay() {
        mediaPlayer?.let {
            mediaPlayer = null
            if (it.isPlaying) it.stop()
            it.release()
        }
    }

    companion object {
        private val instance = RxAudioPlayer()

        @JvmStatic
        fun getInstance() = instance
    }
}
