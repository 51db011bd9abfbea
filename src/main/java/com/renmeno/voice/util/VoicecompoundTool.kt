/*
 * One shared instance, created lazily by getInstance, wraps a single TextToSpeech. init keeps the
 * application context and starts the engine. The engine's ready callback is posted to the main
 * looper, where onEngineReady speaks every text that speak parked in waiting. say gives each text
 * an id, records it in unfinished and queues it; the progress listener removes it when it ends,
 * which is how pause knows what to save.
 */
package com.renmeno.voice.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.renmeno.voice.listener.CommonSpeechSynthesizerListener

/**
 * Speaks text on the platform's TextToSpeech engine. Texts are queued one after another, and for
 * each the listener set by initBdyKey hears start, progress and finish on the main thread.
 * Speed runs from 0 to 15 with 5 as the normal pace.
 */
class VoicecompoundTool private constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var context: Context? = null
    private var tts: TextToSpeech? = null
    private var ready = false
    private var listener: CommonSpeechSynthesizerListener? = null
    private var nextId = 0

    /** Texts given before the engine is ready, spoken once it is. */
    private val waiting = ArrayList<Pair<String, Int>>()

    /** Texts queued on the engine and not finished yet, by utterance id. */
    private val unfinished = LinkedHashMap<String, Pair<String, Int>>()

    /** What pause stopped, spoken again by resume. */
    private val paused = ArrayList<Pair<String, Int>>()

    /** The app id and keys belong to the cloud engine; the platform engine needs the context only. */
    fun init(context: Context, appId: String, appKey: String, secretKey: String) {
        this.context = context.applicationContext
        engine()
    }

    fun initBdyKey(listener: CommonSpeechSynthesizerListener) {
        this.listener = listener
    }

    fun speak(text: String) = speak(text, NORMAL_SPEED)

    fun speak(text: String, speed: Int) {
        // A new text drops whatever pause saved, so a resume after a later speak replays nothing.
        paused.clear()
        // engine() returns null only when init was never called; in that case the text is dropped
        // and the listener hears onError.
        if (engine() == null) {
            listener?.onError()
        } else if (ready) {
            say(text, speed)
        } else {
            waiting.add(text to speed)
        }
    }

    /** Stops what is being spoken and what is queued behind it. */
    fun pause() {
        // Parked texts are saved first, then the unfinished ones in the order they were queued,
        // which the LinkedHashMap keeps. Because unfinished is emptied here, later onDone calls
        // for these ids find nothing and report nothing.
        paused.addAll(waiting)
        paused.addAll(unfinished.values)
        waiting.clear()
        unfinished.clear()
        tts?.stop()
    }

    /** Speaks again, from its beginning, each text that pause stopped. */
    fun resume() {
        // Copied first because each speak clears paused, which would otherwise change the list
        // while it is being walked.
        val again = ArrayList(paused)
        again.forEach { speak(it.first, it.second) }
    }

    /** Shuts the engine down; the next speak starts a new one. */
    fun release() {
        // context is kept, so the next speak's engine() builds a fresh engine, which speaks only
        // after its own ready callback.
        tts?.shutdown()
        tts = null
        ready = false
        waiting.clear()
        unfinished.clear()
        paused.clear()
    }

    private fun engine(): TextToSpeech? {
        val appContext = context ?: return null
        tts?.let { return it }
        val created = TextToSpeech(appContext) { status ->
            mainHandler.post { onEngineReady(status == TextToSpeech.SUCCESS) }
        }
        created.setOnUtteranceProgressListener(progressListener)
        tts = created
        return created
    }

    /**
     * On failure, the parked texts are dropped and the listener hears one onError. On success,
     * they are spoken in the order they were given.
     */
    private fun onEngineReady(success: Boolean) {
        if (!success) {
            waiting.clear()
            listener?.onError()
            return
        }
        ready = true
        val queued = ArrayList(waiting)
        waiting.clear()
        queued.forEach { say(it.first, it.second) }
    }

    private fun say(text: String, speed: Int) {
        val id = "utterance_${nextId++}"
        unfinished[id] = text to speed
        // Speed is clamped to 0..15 and divided by NORMAL_SPEED: 5 gives rate 1.0, 10 gives 2.0,
        // and 20 is clamped to 15 and gives 3.0.
        tts?.setSpeechRate(speed.coerceIn(0, 15) / NORMAL_SPEED.toFloat())
        tts?.speak(text, TextToSpeech.QUEUE_ADD, null, id)
    }

    /**
     * Engine events are posted to the main looper, so unfinished and the listener are touched only
     * there.
     */
    private val progressListener = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String) {
            mainHandler.post { listener?.onSpeechStart(utteranceId) }
        }

        override fun onDone(utteranceId: String) {
            mainHandler.post {
                // An id that pause or release already cleared ends here with no report. A finished
                // text reports its full length, for example 5 for "hello", and then finish.
                val text = unfinished.remove(utteranceId)?.first ?: return@post
                listener?.onSpeechProgressChanged(utteranceId, text.length)
                listener?.onSpeechFinish(utteranceId)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String) {
            mainHandler.post {
                unfinished.remove(utteranceId)
                listener?.onError()
            }
        }
    }

    companion object {
        const val NORMAL_SPEED = 5

        private val tool by lazy { VoicecompoundTool() }

        @JvmStatic
        fun getInstance(): VoicecompoundTool = tool
    }
}
