/*
 * Immutable snapshots that dialogs build at each show and handlers read. The base class carries
 * what every dialog needs: cancelable, showDuration and the two listeners. Each subclass adds its
 * content and passes the rest up. Where a text can come as a resource id or as plain text, the
 * handlers and templates that read it use the plain text first.
 */
package com.cydetro.android.scaffold.ui.dialog

import android.view.View

/**
 * What every dialog is shown with.
 */
open class MaterialDialogMetadata(
    val cancelable: Boolean,
    val showDuration: Long,
    val onShowListener: (() -> Unit)?,
    val onDismissListener: (() -> Unit)?,
)

/**
 * The linear template shows progress as "n%" after the message.
 */
class WaitDialogMetadata(
    val messageResId: Int?, val message: CharSequence?, val progress: Int?,
    cancelable: Boolean, showDuration: Long, onShowListener: (() -> Unit)?, onDismissListener: (() -> Unit)?,
) : MaterialDialogMetadata(cancelable, showDuration, onShowListener, onDismissListener)

/**
 * A null iconResId shows no icon.
 */
class TipDialogMetadata(
    val iconResId: Int?, val messageResId: Int?, val message: CharSequence?,
    cancelable: Boolean, showDuration: Long, onShowListener: (() -> Unit)?, onDismissListener: (() -> Unit)?,
) : MaterialDialogMetadata(cancelable, showDuration, onShowListener, onDismissListener)

/** A button: its text (resource or plain) and what a click does. */
class DialogButton(val textResId: Int?, val text: CharSequence?, val onClick: () -> Unit)

class AlertDialogMetadata(
    val titleResId: Int?, val title: CharSequence?, val messageResId: Int?, val message: CharSequence?,
    val positiveButton: DialogButton?, val negativeButton: DialogButton?,
    cancelable: Boolean, showDuration: Long, onShowListener: (() -> Unit)?, onDismissListener: (() -> Unit)?,
) : MaterialDialogMetadata(cancelable, showDuration, onShowListener, onDismissListener)

/**
 * view wins over viewLayoutResId; viewBinder runs on whichever view is used.
 */
class CustomDialogMetadata(
    val view: View?, val viewLayoutResId: Int?, val viewBinder: ((View) -> Unit)?,
    cancelable: Boolean, showDuration: Long, onShowListener: (() -> Unit)?, onDismissListener: (() -> Unit)?,
) : MaterialDialogMetadata(cancelable, showDuration, onShowListener, onDismissListener)

/**
 * Open so that custom bottom sheets can extend it; the bottom sheet handlers are typed on this
 * class.
 */
open class BottomSheetDialogMetadata(
    cancelable: Boolean, showDuration: Long, onShowListener: (() -> Unit)?, onDismissListener: (() -> Unit)?,
) : MaterialDialogMetadata(cancelable, showDuration, onShowListener, onDismissListener)

class CustomBottomSheetDialogMetadata(
    val view: View?, val viewLayoutResId: Int?, val viewBinder: ((View) -> Unit)?,
    cancelable: Boolean, showDuration: Long, onShowListener: (() -> Unit)?, onDismissListener: (() -> Unit)?,
) : BottomSheetDialogMetadata(cancelable, showDuration, onShowListener, onDismissListener)
