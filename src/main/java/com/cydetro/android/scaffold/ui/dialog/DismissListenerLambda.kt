/*
 * Wraps the built-in dismiss handling so the metadata's onDismissListener runs after it, even when
 * the built-in listener throws.
 */
package com.cydetro.android.scaffold.ui.dialog

internal class DismissListenerLambda(
    private val inbuiltDismissListener: (MaterialDialogShell) -> Unit,
    private val metadata: MaterialDialogMetadata,
) : (MaterialDialogShell) -> Unit {

    override fun invoke(dialogShell: MaterialDialogShell) {
        try {
            inbuiltDismissListener.invoke(dialogShell)
        } finally {
            metadata.onDismissListener?.invoke()
        }
    }

}
