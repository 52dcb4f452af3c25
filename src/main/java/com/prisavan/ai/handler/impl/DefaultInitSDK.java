/*
 * Satisfies the SDK init hook by only logging the supplied device info; no other setup happens.
 */
package com.prisavan.ai.handler.impl;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.handler.IInitSDK;
import com.prisavan.ai.handler.model.AiDeviceInfo;

public class DefaultInitSDK implements IInitSDK {
    private static final String TAG = "DefaultInitSDK";
    @Override
    public void init(AiDeviceInfo ai) {
        AiCenter.i(TAG, "init: " + ai);
    }
}
