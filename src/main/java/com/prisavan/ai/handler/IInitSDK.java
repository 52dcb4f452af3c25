/*
 * Initializes the SDK with the given AiDeviceInfo.
 */
package com.prisavan.ai.handler;

import com.prisavan.ai.handler.model.AiDeviceInfo;

public interface IInitSDK {
    void init(AiDeviceInfo deviceInfo);
}
