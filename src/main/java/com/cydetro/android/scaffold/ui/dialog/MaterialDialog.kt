/*
 * Builder-style dialogs that collect settings in nullable fields, turn them into a metadata object
 * at each show and pass it to their handler. The self type D lets the shared setters return the
 * concrete dialog for chaining. Null fields mean unset, and each subclass's buildMetadata chooses
 * the defaults; resetMetadata clears the subclass fields and then the shared ones. The dialog
 * keeps the shell its handler returned, so show can close an open one and isShowing can answer.
 * The handler's dismiss callback clears that reference only if it still points at the shell that
 * closed.
 */
package com.cydetro.android.scaffold.ui.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.cydetro.android.scaffold.app.ScaffoldConfig

/**
 * A dialog set up by chained setters and shown through its handler. [resetMetadata] clears what
 * was set, so one instance can be shown again with other content.
 */
abstract class MaterialDialog<M : MaterialDialogMetadata, D : MaterialDialog<M, D>>(
    protected val handler: BaseDialogHandler<M>
) {
    private var cancelableValue: Boolean? = null
    private var showDurationValue: Long? = null
    private var onShowListenerValue: (() -> Unit)? = null
    private var onDismissListenerValue: (() -> Unit)? = null
    /**
     * The shell from the last show. It is null before any show, after dismiss, after the shell
     * closed by itself, or when the handler could not show it.
     */
    private var shell: DialogFragment? = null

    protected val cancelable: Boolean? get() = cancelableValue
    protected val showDuration: Long? get() = showDurationValue
    protected val onShowListener: (() -> Unit)? get() = onShowListenerValue
    protected val onDismissListener: (() -> Unit)? get() = onDismissListenerValue

    /**
     * Unchecked cast; it holds when every subclass passes itself as D, as the ones here do.
     */
    @Suppress("UNCHECKED_CAST")
    protected val self: D
        get() = this as D

    fun setCancelable(cancelable: Boolean): D = self.also { cancelableValue = cancelable }

    /**
     * Same as setCancelable.
     */
    fun setCancelable_2(cancelable: Boolean): D = setCancelable(cancelable)

    fun setShowDuration(showDuration: Long): D = self.also { showDurationValue = showDuration }

    /**
     * The stored listener takes no argument; the wrapper passes this dialog to the caller's
     * listener.
     */
    fun setOnShowListener(listener: (D) -> Unit): D = self.also { onShowListenerValue = { listener(self) } }

    fun setOnDismissListener(listener: (D) -> Unit): D = self.also { onDismissListenerValue = { listener(self) } }

    protected abstract fun buildMetadata(): M

    open fun resetMetadata(): D {
        cancelableValue = null
        showDurationValue = null
        onShowListenerValue = null
        onDismissListenerValue = null
        return self
    }

    /** Shows the dialog; one still open is closed first. */
    fun show(): D {
        // Closing the earlier shell first means at most one shell per dialog is tracked.
        dismiss()
        var current: DialogFragment? = null
        // Metadata is built now, so setter calls made later only affect the next show. The closure
        // reads current when the shell closes; if a newer show has replaced shell, the old shell's
        // dismissal leaves it alone.
        current = handler.show(buildMetadata()) { if (shell === current) shell = null }
        shell = current
        return self
    }

    fun dismiss() {
        val s = shell ?: return
        // Cleared before dismissing, so the dismiss callback's identity check fails and does
        // nothing.
        shell = null
        // A shell that is neither added nor bound to a fragment manager is just dropped.
        if (s.isAdded || s.fragmentManager != null) s.dismissAllowingStateLoss()
    }

    /**
     * True from a successful show until dismiss or the shell's own closing, even if the fragment
     * is not yet on screen.
     */
    fun isShowing(): Boolean = shell != null
}

class TipDialog(handler: BaseDialogHandler<TipDialogMetadata>) : MaterialDialog<TipDialogMetadata, TipDialog>(handler) {

    private var iconResId: Int? = null
    private var messageResId: Int? = null
    private var message: CharSequence? = null

    /**
     * Unchecked cast of whatever handler the config's creator returns for the activity.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(activity: FragmentActivity) : this(
        ScaffoldConfig.UI.defaultTipDialogHandlerCreator.invoke(activity) as BaseDialogHandler<TipDialogMetadata>
    )

    companion object {
        @JvmField
        val ICON_RESOURCE_SUCCESS = com.prisavan.hawofit.R.drawable.icon_tips_success
    }

    fun setIconResource(resId: Int?): TipDialog = also { iconResId = resId }
    fun setMessageResource(resId: Int?): TipDialog = also { messageResId = resId }
    fun setMessage(message: CharSequence?): TipDialog = also { this.message = message }

    /** Tips close by themselves unless told otherwise. */
    override fun buildMetadata() = TipDialogMetadata(
        iconResId, messageResId, message, cancelable ?: true,
        showDuration ?: ScaffoldConfig.UI.defaultTipDialogShowDuration, onShowListener, onDismissListener
    )

    /**
     * Clears the tip's own fields, then the shared ones through super.
     */
    override fun resetMetadata(): TipDialog {
        iconResId = null
        messageResId = null
        message = null
        return super.resetMetadata()
    }
}

class AlertDialog(handler: BaseDialogHandler<AlertDialogMetadata>) :
    MaterialDialog<AlertDialogMetadata, AlertDialog>(handler) {

    private var titleResId: Int? = null
    private var title: CharSequence? = null
    private var messageResId: Int? = null
    private var message: CharSequence? = null
    /**
     * Buttons are set only by resource id, so their plain text stays null.
     */
    private var positiveButton: DialogButton? = null
    private var negativeButton: DialogButton? = null

    /** The template that draws this dialog. */
    fun template(): AlertDialogTemplate = (handler as DefaultAlertDialogHandler).template

    fun setTitleResource(resId: Int?): AlertDialog = also { titleResId = resId }
    fun setTitle(title: CharSequence?): AlertDialog = also { this.title = title }
    fun setMessageResource(resId: Int?): AlertDialog = also { messageResId = resId }
    fun setMessage(message: CharSequence?): AlertDialog = also { this.message = message }

    /**
     * On click, the listener receives this dialog.
     */
    fun setPositiveButtonTextResource(resId: Int, listener: (AlertDialog) -> Unit): AlertDialog =
        also { positiveButton = DialogButton(resId, null) { listener(this) } }

    fun setNegativeButtonTextResource(resId: Int, listener: (AlertDialog) -> Unit): AlertDialog =
        also { negativeButton = DialogButton(resId, null) { listener(this) } }

    /**
     * An unset cancelable becomes true and an unset showDuration becomes 0.
     */
    override fun buildMetadata() = AlertDialogMetadata(
        titleResId, title, messageResId, message, positiveButton, negativeButton,
        cancelable ?: true, showDuration ?: 0L, onShowListener, onDismissListener
    )

    override fun resetMetadata(): AlertDialog {
        titleResId = null
        title = null
        messageResId = null
        message = null
        positiveButton = null
        negativeButton = null
        return super.resetMetadata()
    }
}

class CustomDialog(handler: BaseDialogHandler<CustomDialogMetadata>) :
    MaterialDialog<CustomDialogMetadata, CustomDialog>(handler) {

    /**
     * The same view instance is used on every show; the handler detaches it from its earlier
     * dialog.
     */
    private var view: View? = null
    private var viewLayoutResId: Int? = null
    /**
     * Takes the dialog as well; buildMetadata adapts it to the one-argument binder that the
     * metadata holds.
     */
    private var viewBinder: ((CustomDialog, View) -> Unit)? = null

    constructor(activity: FragmentActivity) : this(DefaultCustomDialogHandler(activity))

    fun setView(view: View?): CustomDialog = also { this.view = view }
    fun setViewLayoutResId(resId: Int?): CustomDialog = also { viewLayoutResId = resId }
    fun setViewBinder(binder: (CustomDialog, View) -> Unit): CustomDialog = also { viewBinder = binder }

    /**
     * With neither a view nor a layout set, showing throws in the handler.
     */
    override fun buildMetadata() = CustomDialogMetadata(
        view, viewLayoutResId, viewBinder?.let { b -> { v: View -> b(this, v) } },
        cancelable ?: true, showDuration ?: 0L, onShowListener, onDismissListener
    )

    override fun resetMetadata(): CustomDialog {
        view = null
        viewLayoutResId = null
        viewBinder = null
        return super.resetMetadata()
    }
}

/**
 * Same content rules as CustomDialog, shown as a bottom sheet; the activity constructor uses
 * DefaultCustomBottomSheetDialogHandler.
 */
class CustomBottomSheetDialog(handler: BaseDialogHandler<BottomSheetDialogMetadata>) :
    MaterialDialog<BottomSheetDialogMetadata, CustomBottomSheetDialog>(handler) {

    private var view: View? = null
    private var viewLayoutResId: Int? = null
    private var viewBinder: ((CustomBottomSheetDialog, View) -> Unit)? = null

    constructor(activity: FragmentActivity) : this(DefaultCustomBottomSheetDialogHandler(activity))

    fun setView(view: View?): CustomBottomSheetDialog = also { this.view = view }
    fun setViewLayoutResId(resId: Int?): CustomBottomSheetDialog = also { viewLayoutResId = resId }
    fun setViewBinder(binder: (CustomBottomSheetDialog, View) -> Unit): CustomBottomSheetDialog = also { viewBinder = binder }

    /**
     * Builds the custom subclass of BottomSheetDialogMetadata, the only kind
     * DefaultCustomBottomSheetDialogHandler accepts.
     */
    override fun buildMetadata() = CustomBottomSheetDialogMetadata(
        view, viewLayoutResId, viewBinder?.let { b -> { v: View -> b(this, v) } },
        cancelable ?: true, showDuration ?: 0L, onShowListener, onDismissListener
    )

    override fun resetMetadata(): CustomBottomSheetDialog {
        view = null
        viewLayoutResId = null
        viewBinder = null
        return super.resetMetadata()
    }
}
