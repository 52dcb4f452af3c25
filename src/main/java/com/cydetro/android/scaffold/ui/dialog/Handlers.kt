/*
 * Turns dialog metadata into a shown DialogFragment. A handler builds a shell and gives it a
 * factory with its theme, itself and the metadata. It also wraps the caller's dismiss listener,
 * copies cancelable, and adds the shell to the activity, returning null when the activity cannot
 * take it. Subclasses supply only the content view. They either build it on each show or take it
 * from a template that keeps one view and refreshes it, which is why reused views are first
 * detached from their earlier parent.
 */
package com.cydetro.android.scaffold.ui.dialog

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Shows one kind of dialog for an activity.
 */
abstract class BaseDialogHandler<M : MaterialDialogMetadata>(val activity: FragmentActivity) {

    /** Scope of the activity; auto-dismiss timers end with it. */
    val coroutineScope: CoroutineScope?
        get() = activity.lifecycleScope

    /** Shows the dialog; null when the activity can no longer show it. */
    abstract fun show(metadata: M, inbuiltDismissListener: () -> Unit): DialogFragment?

    companion object {
        /** The style the context's theme names at [attrIndex] of yg_ThemeAttrDeclare, else [defaultStyle]. */
        @JvmStatic
        fun resolveTheme(context: Context, attrIndex: Int, defaultStyle: Int): Int {
            // A negative index skips reading the theme; the default handlers pass -1, so with no
            // arguments they get defaultStyle 0.
            if (attrIndex < 0) return defaultStyle
            val a = context.obtainStyledAttributes(com.prisavan.hawofit.R.styleable.yg_ThemeAttrDeclare)
            try {
                // getResourceId returns defaultStyle when the theme sets no value at that index.
                return a.getResourceId(attrIndex, defaultStyle)
            } finally {
                // Recycled in finally, so the typed array is returned even if the lookup throws.
                a.recycle()
            }
        }
    }
}

/**
 * A centred material alert dialog whose content view the subclass makes.
 */
abstract class MaterialDialogHandler<M : MaterialDialogMetadata>(activity: FragmentActivity, private val dialogTheme: Int) :
    BaseDialogHandler<M>(activity) {

    abstract fun createDialogView(context: Context, metadata: M): View

    override fun show(metadata: M, inbuiltDismissListener: () -> Unit): DialogFragment? {
        val shell = MaterialDialogShell()
        shell.dialogFactory = CreateDialogLambda(dialogTheme, this, metadata)
        // A fresh lambda wraps the caller's listener and carries the metadata beside it.
        shell.dismissListener = DismissListenerLambda({ inbuiltDismissListener() }, metadata)
        shell.isCancelable = metadata.cancelable
        // showOn returns false when the activity is finishing or its fragment manager is
        // destroyed; the shell is then not added and null is returned.
        return if (shell.showOn(activity)) shell else null
    }
}

/**
 * A bottom sheet dialog whose content view the subclass makes.
 */
abstract class BottomSheetDialogHandler(activity: FragmentActivity, private val dialogTheme: Int) :
    BaseDialogHandler<BottomSheetDialogMetadata>(activity) {

    abstract fun createDialogView(context: Context, metadata: BottomSheetDialogMetadata): View

    override fun show(metadata: BottomSheetDialogMetadata, inbuiltDismissListener: () -> Unit): DialogFragment? {
        val shell = BottomSheetDialogShell()
        shell.dialogFactory = BottomSheetDialogFactory(dialogTheme, this, metadata)
        shell.dismissListener = BottomSheetDialogDismissAction({ inbuiltDismissListener() }, metadata)
        shell.isCancelable = metadata.cancelable
        return if (shell.showOn(activity)) shell else null
    }
}

/** Removes a reused view from the dialog that showed it before. */
internal fun View.detached(): View = apply { (parent as? ViewGroup)?.removeView(this) }

/**
 * Converts density-independent pixels to pixels, truncated: 20dp at density 2.625 is 52.5, giving
 * 52.
 */
internal fun Context.dp(value: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

/** Makes the content of a wait dialog. */
interface WaitDialogTemplate {
    fun createView(metadata: WaitDialogMetadata): View
}

/**
 * A spinner with the message beside it; a progress adds "n%" to the message.
 */
class LinearWaitDialogTemplate(private val context: Context) : WaitDialogTemplate {

    /**
     * Built once per template and reused across shows; createView only changes the text.
     */
    private val messageView = TextView(context)
    private val root = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = context.dp(20)
        setPadding(pad, pad, pad, pad)
        addView(android.widget.ProgressBar(context), LinearLayout.LayoutParams(context.dp(36), context.dp(36)))
        addView(messageView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginStart = context.dp(16)
        })
    }

    override fun createView(metadata: WaitDialogMetadata): View {
        val message = metadata.message ?: metadata.messageResId?.let { context.getText(it) }
        // Example: message "Loading" and progress 40 give "Loading 40%"; no message and no
        // progress give "", which hides the text view.
        val text = listOfNotNull(message, metadata.progress?.let { "$it%" }).joinToString(" ")
        messageView.text = text
        messageView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        // Detached so the same root can be added to a new dialog; a view that still has a parent
        // cannot be added to another.
        return root.detached()
    }
}

class DefaultWaitDialogHandler @JvmOverloads constructor(
    activity: FragmentActivity,
    private val template: WaitDialogTemplate,
    attrIndex: Int = -1,
    defaultStyle: Int = 0,
) : MaterialDialogHandler<WaitDialogMetadata>(activity, resolveTheme(activity, attrIndex, defaultStyle)) {
    /**
     * The theme is resolved once, from the activity, when the handler is made.
     */
    override fun createDialogView(context: Context, metadata: WaitDialogMetadata): View = template.createView(metadata)
}

/**
 * An icon over a message.
 */
class DefaultTipDialogHandler(activity: FragmentActivity) : MaterialDialogHandler<TipDialogMetadata>(activity, 0) {

    /**
     * Unlike the templates, this builds a new layout on every show.
     */
    override fun createDialogView(context: Context, metadata: TipDialogMetadata): View {
        val pad = context.dp(20)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
            metadata.iconResId?.let { icon ->
                addView(ImageView(context).apply { setImageResource(icon) }, LinearLayout.LayoutParams(context.dp(48), context.dp(48)))
            }
            // Plain text wins over the resource id; with neither, no text view is added.
            val message = metadata.message ?: metadata.messageResId?.let { context.getText(it) }
            if (message != null) {
                addView(TextView(context).apply {
                    text = message
                    gravity = Gravity.CENTER
                    setPadding(0, context.dp(12), 0, 0)
                })
            }
        }
    }
}

/** Makes the content of an alert dialog. */
interface AlertDialogTemplate {
    fun createView(metadata: AlertDialogMetadata): View
}

/**
 * Title, message and two buttons side by side, as in the yg_dialog_alert_cupertino layout.
 */
class CupertinoAlertDialogTemplate(context: Context) : AlertDialogTemplate {

    /**
     * Inflated once with no parent; every show rebinds and returns the same root.
     */
    val binding: com.cydetro.android.scaffold.databinding.YgDialogAlertCupertinoBinding =
        com.cydetro.android.scaffold.databinding.YgDialogAlertCupertinoBinding.inflate(LayoutInflater.from(context))

    override fun createView(metadata: AlertDialogMetadata): View {
        val context = binding.root.context
        bindText(binding.ygTitle, metadata.title ?: metadata.titleResId?.let { context.getText(it) })
        bindText(binding.ygMessage, metadata.message ?: metadata.messageResId?.let { context.getText(it) })
        bindButton(binding.ygButtonPositive, metadata.positiveButton)
        bindButton(binding.ygButtonNegative, metadata.negativeButton)
        return binding.root.detached()
    }

    private fun bindText(view: TextView, text: CharSequence?) {
        view.text = text
        // Null and empty text both hide the view.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun bindButton(view: TextView, button: DialogButton?) {
        if (button == null) {
            view.visibility = View.GONE
            // The listener is cleared because the binding is reused; otherwise a button absent now
            // would keep the click action from an earlier show.
            view.setOnClickListener(null)
            return
        }
        view.visibility = View.VISIBLE
        // Plain text wins; the buttons that AlertDialog builds carry only a resource id.
        view.text = button.text ?: button.textResId?.let { view.context.getText(it) }
        view.setOnClickListener { button.onClick() }
    }
}

class DefaultAlertDialogHandler @JvmOverloads constructor(
    activity: FragmentActivity,
    val template: AlertDialogTemplate,
    attrIndex: Int = -1,
    defaultStyle: Int = 0,
) : MaterialDialogHandler<AlertDialogMetadata>(activity, resolveTheme(activity, attrIndex, defaultStyle)) {
    /**
     * AlertDialog.template() casts its handler to this class to reach the template.
     */
    override fun createDialogView(context: Context, metadata: AlertDialogMetadata): View = template.createView(metadata)
}

/** Shows the caller's own view or layout. */
class DefaultCustomDialogHandler(activity: FragmentActivity) : MaterialDialogHandler<CustomDialogMetadata>(activity, 0) {
    override fun createDialogView(context: Context, metadata: CustomDialogMetadata): View =
        customView(context, metadata.view, metadata.viewLayoutResId, metadata.viewBinder)
}

class DefaultCustomBottomSheetDialogHandler(activity: FragmentActivity) : BottomSheetDialogHandler(activity, 0) {
    override fun createDialogView(context: Context, metadata: BottomSheetDialogMetadata): View {
        // Any other BottomSheetDialogMetadata fails this cast with a ClassCastException.
        val m = metadata as CustomBottomSheetDialogMetadata
        return customView(context, m.view, m.viewLayoutResId, m.viewBinder)
    }
}

private fun customView(context: Context, view: View?, layoutResId: Int?, binder: ((View) -> Unit)?): View {
    // A given view wins over the layout and is detached first; the layout is inflated with no
    // parent. With neither, showing throws.
    val v = view?.detached() ?: layoutResId?.let { LayoutInflater.from(context).inflate(it, null, false) }
        ?: throw IllegalStateException("A custom dialog needs a view or a layout")
    // The binder runs on each show, on the reused view or on the new inflation.
    binder?.invoke(v)
    return v
}
