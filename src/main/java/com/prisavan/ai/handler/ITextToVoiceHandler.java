/*
 * Plays text as audio for an id, with a tone and a speed. convertComplete delivers the audio File
 * or an error, and isConverting and isPlaying are queried by id.
 */
package com.prisavan.ai.handler;

import java.io.File;

public interface ITextToVoiceHandler {
    boolean isConverting(String id);
    boolean isPlaying(String id);
    void play(String text, int tone, int speed, String id);
    void convert(String id);
    void convertComplete(File file, int errorCode, String errorMessage);
    void stop();
    void cancel();
}
