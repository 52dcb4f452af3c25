/*
 * Shows a long toast from the scaffold's application context; Scaffold.init must run first.
 */
package com.cydetro.android.scaffold.helper

import android.widget.Toast
import com.cydetro.android.scaffold.app.Scaffold

object ToastHelper {
    fun showLong(text: CharSequence?) {
        Toast.makeText(Scaffold.context, text, Toast.LENGTH_LONG).show()
    }
}
