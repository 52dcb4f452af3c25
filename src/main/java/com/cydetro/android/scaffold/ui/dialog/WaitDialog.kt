/*
 * A chainable builder for a wait dialog that holds an optional message, as a resource or as text,
 * and a progress value. It folds these into a WaitDialogMetadata together with the shared
 * cancelable, duration and listener settings. An unset cancelable or duration falls back to
 * ScaffoldConfig's wait-dialog defaults.
 */
package com.cydetro.android.scaffold.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.cydetro.android.scaffold.app.ScaffoldConfig

/**
 * 等待对话框
 *
 */
class WaitDialog(handler: BaseDialogHandler<WaitDialogMetadata>) :
    MaterialDialog<WaitDialogMetadata, WaitDialog>(handler) {
    private var messageResId: Int? = null
    private var message: CharSequence? = null
    private var progress: Int? = null

    /**
     * The handler comes from ScaffoldConfig's creator through an unchecked cast, so that creator
     * must return a handler for WaitDialogMetadata.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(activity: FragmentActivity) : this(
        ScaffoldConfig.UI.defaultWaitDialogHandlerCreator.invoke(
            activity
        ) as BaseDialogHandler<WaitDialogMetadata>
    )

    fun setMessageResource(resId: Int?): WaitDialog {
        messageResId = resId
        return this
    }

    fun setMessage(message: CharSequence?): WaitDialog {
        this.message = message
        return this
    }

    fun setProgress(progress: Int?): WaitDialog {
        this.progress = progress
        return this
    }

    override fun buildMetadata(): WaitDialogMetadata = WaitDialogMetadata(
        messageResId,
        message,
        progress,
        cancelable ?: ScaffoldConfig.UI.defaultWaitDialogCancelable,
        showDuration ?: ScaffoldConfig.UI.defaultWaitDialogShowDuration,
        onShowListener,
        onDismissListener
    )

    override fun resetMetadata(): WaitDialog {
        messageResId = null
        message = null
        progress = null
        // Clears the wait-specific fields first, then lets the base class reset the shared
        // settings and return this.
        return super.resetMetadata()
    }

}
