/*
 * Turns text into answer text using a login token; convertComplete delivers the content or an
 * error code.
 */
package com.prisavan.ai.handler;

public interface ITextToAnswerTextHandler {
    void setLoginToken(String token);
    void convert(String text, int lastCmd);
    void convertComplete(String content, int errorCode, String errorMessage);
    void cancel();

}
