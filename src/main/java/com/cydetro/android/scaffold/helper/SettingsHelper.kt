package com.cydetro.android.scaffold.helper

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.cydetro.android.scaffold.app.Scaffold

object SettingsHelper {

    @SuppressLint("HardwareIds")
    fun getSSAID(): String? = Settings.Secure.getString(Scaffold.context.contentResolver, Settings.Secure.ANDROID_ID)

    fun newIntentBySettingsAction(action: String): Intent = Intent(action)

    fun newIntentForApplicationDetailsSettings(packageName: String): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))

    /** The listener's own settings page where the system has one, else the list of listeners. */
    fun newIntentForNotificationListenerSettings(component: ComponentName): Intent =
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            Intent(Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS)
                .putExtra(Settings.EXTRA_NOTIFICATION_LISTENER_COMPONENT_NAME, component.flattenToString())
        } else {
            Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
        }

    /** Opens a settings page from any context; a page the system lacks opens the app's details instead. */
    fun startSettingsActivity(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            Scaffold.context.startActivity(intent)
        } catch (e: Exception) {
            Scaffold.context.startActivity(
                newIntentForApplicationDetailsSettings(Scaffold.context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
