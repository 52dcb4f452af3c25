/*
 * Builds a LordanixCustomWatchface from a bitmap for the given AiDeviceInfo, returning it directly
 * rather than through a callback.
 */
package com.prisavan.ai.handler;

import android.graphics.Bitmap;

import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.watchface.custom.LordanixCustomWatchface;

public interface IQjsWatchfaceProvider {
    LordanixCustomWatchface generate(Bitmap image, AiDeviceInfo deviceInfo);
}
