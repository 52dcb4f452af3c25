/*
 * Turns text into an Image using a login token, and reports the Image or an error through
 * convertComplete.
 */
package com.prisavan.ai.handler;

import com.prisavan.ai.model.Image;

public interface ITextToImageHandler {
    void setLoginToken(String token);
    void convert(String text);
    void convertComplete(Image image, int errorCode, String errorMessage);

    void cancel();
}
