/*
 * Checks notification listener access with the scaffold's context, so Scaffold.init must have run.
 * A component counts as allowed when its package has any enabled listener.
 */
package com.cydetro.android.scaffold.helper

import android.content.ComponentName
import androidx.core.app.NotificationManagerCompat
import com.cydetro.android.scaffold.app.Scaffold

object NotificationHelper {

    /** Whether the user let [component] listen to notifications. */
    fun isNotificationListenerAccessGranted(component: ComponentName): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(Scaffold.context).contains(component.packageName)
}
