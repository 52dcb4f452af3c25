package com.cydetro.android.scaffold.core

import android.os.SystemClock

/**
 * Decides whether an action runs.
 */
interface ActionProxy {
    fun run(action: () -> Unit)
}

/**
 * Runs an action only if at least [interval] ms passed since the last accepted one.
 */
class ThrottledActionProxy(private val interval: Long) : ActionProxy {

    private var lastTime = 0L

    override fun run(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (lastTime != 0L && now - lastTime < interval) {
            return
        }
        lastTime = now
        action()
    }
}
