package com.cydetro.android.scaffold.ui.util

import android.os.SystemClock
import android.text.style.ClickableSpan
import android.view.View
import com.cydetro.android.scaffold.app.ScaffoldConfig
import com.cydetro.android.scaffold.core.ActionProxy

/**
 * A click listener that drops clicks coming within the configured interval of the last accepted one.
 */
open class ThrottledClickListener(private val callback: View.OnClickListener) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < ScaffoldConfig.UI.clickThrottleInterval) {
            return
        }
        lastClickTime = now
        callback.onClick(v)
    }
}

/**
 * A clickable text span throttled like [ThrottledClickListener].
 */
open class ThrottledClickableSpan(private val callback: (View) -> Unit) : ClickableSpan() {

    private var lastClickTime = 0L

    override fun onClick(widget: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < ScaffoldConfig.UI.clickThrottleInterval) {
            return
        }
        lastClickTime = now
        callback(widget)
    }
}

/**
 * Passes clicks through an [ActionProxy], so listeners sharing one proxy are throttled together.
 */
class ClickListenerProxy(private val actionProxy: ActionProxy, private val listener: View.OnClickListener) :
    View.OnClickListener {
    override fun onClick(v: View) {
        actionProxy.run { listener.onClick(v) }
    }
}
