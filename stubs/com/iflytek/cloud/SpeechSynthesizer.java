/*
 * Stand-in for the iFlytek cloud speech SDK (com.iflytek.cloud). Its synthesizer is a cloud
 * service that can't be reached here: parameters are kept, and speaking fails at once with the
 * SDK's "no network" code, reported to the listener as the real SDK does.
 */
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final int ERROR_NO_NETWORK = 20001;

    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    /**
     * This gives a synthesizer even when SpeechUtility.createUtility has not been called, where
     * the SDK returns null.
     */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            listener.onInit(0);
        }
        return synthesizer;
    }

    /** A null key or "params" with a null value clears every parameter. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (listener != null) {
            listener.onCompleted(new SpeechError(ERROR_NO_NETWORK, "cloud synthesizer unreachable"));
        }
        return ERROR_NO_NETWORK;
    }
}
