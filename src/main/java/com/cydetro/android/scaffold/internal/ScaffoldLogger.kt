package com.cydetro.android.scaffold.internal

import com.cydetro.android.scaffold.support.logger.Logger

/**
 * The scaffold's own log lines, tagged so they stand apart from the app's.
 */
internal object ScaffoldLogger {
    fun error(message: String?, t: Throwable? = null) = Logger.error("[Scaffold] $message", t)
}
