/*
 * Builds the AlertDialog for a dialog shell from the given theme and the view the handler creates
 * for the metadata. When the metadata asks for it, the dialog also dismisses itself after a delay
 * and calls back once it is shown.
 */
package com.cydetro.android.scaffold.ui.dialog

import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cydetro.android.scaffold.internal.ScaffoldLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CreateDialogLambda<M : MaterialDialogMetadata>(
    private val dialogTheme: Int,
    private val handler: MaterialDialogHandler<M>,
    private val metadata: M,
) : (MaterialDialogShell) -> AlertDialog {

    override fun invoke(dialogShell: MaterialDialogShell): AlertDialog {
        val dialog =
            MaterialAlertDialogBuilder(dialogShell.requireContext(), dialogTheme)
                .setView(handler.createDialogView(dialogShell.requireContext(), metadata))
                .create()
        // The show listener is only installed when there is work for it; with showDuration 0 and
        // no onShowListener the dialog gets none.
        if (metadata.showDuration > 0 || metadata.onShowListener != null) {
            dialog.setOnShowListener {
                try {
                    if (metadata.showDuration > 0) {
                        // Dismiss automatically once the show duration has elapsed
                        handler.coroutineScope?.launch {
                            try {
                                // If dismissing fails, the error is logged and not rethrown; with
                                // a null coroutineScope no timer is started and the dialog is
                                // never dismissed automatically.
                                delay(metadata.showDuration)
                                dialogShell.dismissAllowingStateLoss()
                            } catch (e: Exception) {
                                ScaffoldLogger.error("Cannot dismiss this dialog [ $dialogShell ]", e)
                            }
                        }
                    }
                } finally {
                    // This runs in finally, so the caller's show callback still fires if starting
                    // the timer throws.
                    metadata.onShowListener?.invoke()
                }
            }
        }
        return dialog
    }

}
