package com.cydetro.android.scaffold.support.schedule

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

/**
 * Runs one runnable on a handler: now, later, or not any more.
 */
open class HandlerScheduler(private val handler: Handler, private val runnable: Runnable) {

    fun schedule() {
        handler.post(runnable)
    }

    fun scheduleDelayed(delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    fun cancel() {
        handler.removeCallbacks(runnable)
    }
}

/** Runs its runnable on the main thread. */
open class MainHandlerScheduler(runnable: Runnable) : HandlerScheduler(Handler(Looper.getMainLooper()), runnable)

/** Runs its runnable on a thread of its own, named [name]. */
open class ThreadHandlerScheduler(name: String, runnable: Runnable) :
    HandlerScheduler(Handler(HandlerThread(name).apply { start() }.looper), runnable)
