/*
 * A no-op text-to-voice handler: each method does nothing and both status checks return false, so
 * callers never see a conversion or playback in progress.
 */
package com.prisavan.ai.handler.impl;

import com.prisavan.ai.handler.ITextToVoiceHandler;

import java.io.File;

public class DefaultTextToVoiceHandler implements ITextToVoiceHandler {

    @Override
    public boolean isConverting(String text) {
        return false;
    }

    @Override
    public boolean isPlaying(String text) {
        return false;
    }

    /**
     * No conversion starts, so convertComplete is never reached from here.
     */
    @Override
    public void convert(String text) {

    }

    @Override
    public void convertComplete(File file, int code, String message) {

    }

    @Override
    public void play(String text, int soundType, int speed, String voiceName) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void stop() {

    }
}
