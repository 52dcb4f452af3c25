/*
 * Chains the built-in dismiss callback and the optional metadata dismiss listener into one
 * function value.
 */
package com.cydetro.android.scaffold.ui.dialog

/**
 * 对话框关闭回调：先执行内置关闭监听，再通知 metadata 中的关闭监听
 */
internal class BottomSheetDialogDismissAction(
    private val inbuiltDismissListener: (BottomSheetDialogShell) -> Unit,
    private val metadata: BottomSheetDialogMetadata,
) : (BottomSheetDialogShell) -> Unit {

    override fun invoke(dialogShell: BottomSheetDialogShell) {
        try {
            inbuiltDismissListener(dialogShell)
        } finally {
            // In finally, so it still runs if the built-in listener throws.
            metadata.onDismissListener?.invoke()
        }
    }
}
