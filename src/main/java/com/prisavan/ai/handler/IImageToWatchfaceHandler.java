/*
 * Generates a watchface bin file; generateDone reports its path or an error code.
 */
package com.prisavan.ai.handler;

public interface IImageToWatchfaceHandler {
    void start();
    void cancel();
    void generateDone(String binPath, int errorCode, String errorMessage);
}
