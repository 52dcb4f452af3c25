package com.cydetro.android.scaffold.app

import androidx.fragment.app.FragmentActivity
import com.cydetro.android.scaffold.core.ActionProxy
import com.cydetro.android.scaffold.core.ThrottledActionProxy
import com.cydetro.android.scaffold.support.logger.LogUploader
import com.cydetro.android.scaffold.ui.dialog.BaseDialogHandler
import com.cydetro.android.scaffold.ui.dialog.DefaultTipDialogHandler
import com.cydetro.android.scaffold.ui.dialog.DefaultWaitDialogHandler
import com.cydetro.android.scaffold.ui.dialog.LinearWaitDialogTemplate
import com.prisavan.hawofit.R

/**
 * Scaffold settings; the Application may replace any of them before the first screen opens.
 */
class ScaffoldConfig {

    class UIConfig {
        var defaultWaitDialogHandlerCreator: (FragmentActivity) -> BaseDialogHandler<*> =
            {
                DefaultWaitDialogHandler(it, LinearWaitDialogTemplate(it),
                    R.styleable.yg_ThemeAttrDeclare_yg_dialogWaitStyle, R.style.yg_DialogWaitDefaultStyle)
            }
        var defaultWaitDialogCancelable: Boolean = false
        var defaultWaitDialogShowDuration: Long = 0L
        var defaultTipDialogHandlerCreator: (FragmentActivity) -> BaseDialogHandler<*> =
            { DefaultTipDialogHandler(it) }
        /** Tips close by themselves after this many milliseconds. */
        var defaultTipDialogShowDuration: Long = 1500L
        /** Clicks closer than this many milliseconds to an accepted one are dropped. */
        var clickThrottleInterval: Long = 500L
        var clickThrottledActionProxyCreator: () -> ActionProxy = { ThrottledActionProxy(clickThrottleInterval) }
    }

    class LoggerConfig {
        /** Receives crash logs; setting one sends those left from earlier runs. Null keeps them on the device. */
        var logUploader: LogUploader? = null
            set(value) {
                field = value
                if (value != null && Scaffold.isInitialized()) {
                    com.cydetro.android.scaffold.support.logger.CrashLogs.uploadPending(Scaffold.context, value)
                }
            }
    }

    companion object {
        val UI = UIConfig()
        val Logger = LoggerConfig()
    }
}
