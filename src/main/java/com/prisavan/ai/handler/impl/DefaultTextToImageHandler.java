/*
 * Completes text-to-image conversions for TextToImageService by logging the result and forwarding
 * image, code and error to AiCenter unchanged; all other behaviour is inherited.
 */
package com.prisavan.ai.handler.impl;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.model.Image;
import com.prisavan.ai.service.TextToImageService;

public class DefaultTextToImageHandler extends TextToImageService {

    private static String TAG = "DefaultTextToImageHandler";

    @Override
    public void convertComplete(Image image, int code, String error) {
        AiCenter.i(TAG, "结果：" + image + "，code: " + code + ", msg: " + error);
        AiCenter.getInstance().textToImageCompleted(image, code, error);
    }
}
