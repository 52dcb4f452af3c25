/*
 * Reuses AFlashTextToImageService for the request and overrides only convertComplete, which logs
 * each result and passes the image, error code and message to AiCenter.
 */
package com.prisavan.ai.handler.impl;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.model.Image;
import com.prisavan.ai.service.AFlashTextToImageService;

public class AFlashTextToImageHandler extends AFlashTextToImageService {

    private static String TAG = "AFlashTextToImageHandler";



    @Override
    public void convertComplete(Image image, int errId, String errMsg) {
        AiCenter.i(TAG, "结果：" + image + "，code: " + errId + ", msg: " + errMsg);
        AiCenter.getInstance().textToImageCompleted(image, errId, errMsg);
    }
}
