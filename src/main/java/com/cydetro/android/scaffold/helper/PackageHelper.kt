/*
 * Reads this app's own package through the scaffold's context. When the package manager has no
 * launch intent, it returns a bare MAIN intent in the LAUNCHER category, limited to this package.
 */
package com.cydetro.android.scaffold.helper

import android.content.Intent
import android.content.pm.PackageInfo
import com.cydetro.android.scaffold.app.Scaffold

object PackageHelper {

    fun getMyPackageInfo(): PackageInfo =
        Scaffold.context.packageManager.getPackageInfo(Scaffold.context.packageName, 0)

    /** The launcher intent of this app. */
    fun getMyLaunchIntent(): Intent =
        Scaffold.context.packageManager.getLaunchIntentForPackage(Scaffold.context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(Scaffold.context.packageName)
}
