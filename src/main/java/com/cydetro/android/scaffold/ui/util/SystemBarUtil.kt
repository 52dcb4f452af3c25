/*
 * Thin wrappers over the AndroidX window insets API. Each call fetches the insets controller for
 * the window and view. The calls hide or show the status or navigation bars, set how hidden bars
 * come back, or change decor fitting and the status bar colour.
 */
package com.cydetro.android.scaffold.ui.util

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

object SystemBarUtil {

    fun hideNavigationBars(window: Window, view: View) =
        WindowCompat.getInsetsController(window, view).hide(WindowInsetsCompat.Type.navigationBars())

    fun hideStatusBars(window: Window, view: View) =
        WindowCompat.getInsetsController(window, view).hide(WindowInsetsCompat.Type.statusBars())

    fun showStatusBars(window: Window, view: View) =
        WindowCompat.getInsetsController(window, view).show(WindowInsetsCompat.Type.statusBars())

    fun setSystemBarsBehavior(window: Window, view: View, behavior: Int) {
        // behavior takes one of the BEHAVIOR_ constants of WindowInsetsControllerCompat.
        WindowCompat.getInsetsController(window, view).systemBarsBehavior = behavior
    }

    /**
     * false lets content draw behind the system bars, leaving insets to the app.
     */
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)

    /**
     * The status bar colour setter is deprecated on newer platform versions; the annotation
     * silences that warning.
     */
    @Suppress("DEPRECATION")
    fun setStatusBarColor(window: Window, color: Int) {
        window.statusBarColor = color
    }
}
