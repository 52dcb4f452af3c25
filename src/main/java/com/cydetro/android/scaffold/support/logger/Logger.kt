/*
 * Writes through android.util.Log under the tag Scaffold at error, warning, info and debug levels.
 * A null message becomes an empty string.
 */
package com.cydetro.android.scaffold.support.logger

import android.util.Log

/**
 * The app's log: every line goes to logcat under one tag.
 */
class Logger {

    companion object {
        private const val TAG = "Scaffold"

        /**
         * JvmOverloads adds a Java form that takes no throwable.
         */
        @JvmOverloads
        fun error(message: Any?, t: Throwable? = null) {
            Log.e(TAG, message?.toString() ?: "", t)
        }

        fun error(t: Throwable?) {
            // Uses the throwable's message as the text, or an empty string when it has none.
            Log.e(TAG, t?.message ?: "", t)
        }

        @JvmOverloads
        fun warn(message: Any?, t: Throwable? = null) {
            Log.w(TAG, message?.toString() ?: "", t)
        }

        @JvmOverloads
        fun info(message: Any?, t: Throwable? = null) {
            Log.i(TAG, message?.toString() ?: "", t)
        }

        @JvmOverloads
        fun debug(message: Any?, t: Throwable? = null) {
            Log.d(TAG, message?.toString() ?: "", t)
        }
    }
}
