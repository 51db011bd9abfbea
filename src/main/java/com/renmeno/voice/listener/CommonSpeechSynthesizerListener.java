/*
 * VoicecompoundTool calls onSpeechProgressChanged once per text, when it finishes, with the text's
 * length. onError carries no utterance id, so an error cannot be tied to one text.
 */
package com.renmeno.voice.listener;

/**
 * Events of one spoken text, each named by the utterance id that VoicecompoundTool gave it.
 */
public interface CommonSpeechSynthesizerListener {
    void onSynthesizeStart(String utteranceId);

    void onSynthesizeDataArrived(String utteranceId, byte[] data, int offset, int length);

    void onSynthesizeFinish(String utteranceId);

    void onSpeechStart(String utteranceId);

    void onSpeechProgressChanged(String utteranceId, int progress);

    void onSpeechFinish(String utteranceId);

    void onError();
}
