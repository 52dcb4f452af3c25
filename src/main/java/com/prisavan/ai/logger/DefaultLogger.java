/*
 * Forwards each of the four log levels to the matching android.util.Log call.
 */
package com.prisavan.ai.logger;

import android.util.Log;

/** Writes the AI log to logcat. */
public class DefaultLogger implements ILog {
    @Override
    public void d(String tag, String msg) {
        // String.valueOf passes a null message on as the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
