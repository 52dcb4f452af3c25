/*
 * Contract for pulling raw recorded audio bytes into a caller's buffer.
 */
package com.prisavan.ai.recorder;

public interface IVoiceDataProvider {
    /**
     * 从录音器读取数据
     */
    int read(byte[] buffer, int offsetInBytes, int sizeInBytes);
}
