/*
 * Builds a themed BottomSheetDialog for a shell, with content from the handler, plus an optional
 * show listener that schedules auto-dismiss and then calls the metadata show callback.
 */
package com.cydetro.android.scaffold.ui.dialog

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cydetro.android.scaffold.internal.ScaffoldLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * BottomSheetDialog 工厂
 */
internal class BottomSheetDialogFactory(
    private val dialogTheme: Int,
    private val handler: BottomSheetDialogHandler,
    private val metadata: BottomSheetDialogMetadata,
) : (BottomSheetDialogShell) -> BottomSheetDialog {

    override fun invoke(dialogShell: BottomSheetDialogShell): BottomSheetDialog {
        val dialog = BottomSheetDialog(dialogShell.requireContext(), dialogTheme)
        dialog.setContentView(handler.createDialogView(dialogShell.requireContext(), metadata))
        // With no auto-dismiss and no show callback, no show listener is needed.
        if (metadata.showDuration <= 0L && metadata.onShowListener == null) {
            return dialog
        }
        dialog.setOnShowListener {
            try {
                if (metadata.showDuration > 0L) {
                    // If the handler has no coroutine scope, the timed dismiss is skipped but the
                    // show callback still runs.
                    handler.coroutineScope?.launch {
                        try {
                            delay(metadata.showDuration)
                            dialogShell.dismissAllowingStateLoss()
                        } catch (e: Exception) {
                            ScaffoldLogger.error("Cannot dismiss this dialog [ $dialogShell ]", e)
                        }
                    }
                }
            } finally {
                // Called from finally, so it runs even if launching the timer throws.
                metadata.onShowListener?.invoke()
            }
        }
        return dialog
    }
}
