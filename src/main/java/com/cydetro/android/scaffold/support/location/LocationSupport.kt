/*
 * Reads the system location switch through LocationManagerCompat with the scaffold's context.
 */
package com.cydetro.android.scaffold.support.location

import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.cydetro.android.scaffold.app.Scaffold

object LocationSupport {
    /** Whether the system location switch is on. */
    fun isLocationEnabled(): Boolean {
        // A missing LocationManager service counts as location off.
        val lm = ContextCompat.getSystemService(Scaffold.context, LocationManager::class.java) ?: return false
        return LocationManagerCompat.isLocationEnabled(lm)
    }
}
