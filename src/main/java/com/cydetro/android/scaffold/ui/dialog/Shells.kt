package com.cydetro.android.scaffold.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Hosts a material dialog in a DialogFragment. Made again by the system (after its process was
 * gone) it has no factory and closes itself.
 */
class MaterialDialogShell : AppCompatDialogFragment() {

    internal var dialogFactory: ((MaterialDialogShell) -> AlertDialog)? = null
    internal var dismissListener: ((MaterialDialogShell) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (dialogFactory == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        dialogFactory?.invoke(this) ?: super.onCreateDialog(savedInstanceState)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.also { dismissListener = null }?.invoke(this)
    }
}

/**
 * Hosts a bottom sheet dialog in a DialogFragment, like [MaterialDialogShell].
 */
class BottomSheetDialogShell : BottomSheetDialogFragment() {

    internal var dialogFactory: ((BottomSheetDialogShell) -> BottomSheetDialog)? = null
    internal var dismissListener: ((BottomSheetDialogShell) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (dialogFactory == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        dialogFactory?.invoke(this) ?: super.onCreateDialog(savedInstanceState)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.also { dismissListener = null }?.invoke(this)
    }
}

/** Adds the shell to the activity; false when the activity can no longer show anything. */
internal fun DialogFragment.showOn(activity: FragmentActivity): Boolean {
    val fm = activity.supportFragmentManager
    if (activity.isFinishing || fm.isDestroyed) return false
    fm.beginTransaction().add(this, javaClass.name + "@" + hashCode()).commitAllowingStateLoss()
    return true
}
