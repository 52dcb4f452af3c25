package com.prisavan.sdk.bluetoothsdk.error;

/**
 * Maps transport codes onto the SDK's public error codes. The GATT status codes the stack reports
 * as 0x85 (133, GATT_ERROR) and 0x08 (link timeout) become 13 (disconnected); 0x193 (403, task
 * timeout), 1010 (write failed) and every SDK code pass through.
 */
public class ErrorCodeCorrector {
    public static int correct(int code) {
        if (code == 133 || code == 8) {
            return ErrorCode.DISCONNECTED;
        }
        return code;
    }
}
