/*
 * Requests runtime permissions through an AndroidX activity-result launcher and reports each
 * outcome to a one-shot callback. The requester registers its launcher when it is constructed, so
 * it must be made before its fragment or activity starts. request stores the callback and
 * launches. The result handler marks denied permissions that show no rationale as denied forever.
 */
package com.cydetro.android.scaffold.support.permission

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cydetro.android.scaffold.app.Scaffold

/**
 * The outcome of one permission request.
 */
class PermissionResult(val grants: Map<String, Boolean>, val deniedForever: Set<String>) {
    /**
     * True for an empty grants map, because all holds when there are no entries.
     */
    val allGranted: Boolean get() = grants.values.all { it }
    val anyDeniedForever: Boolean get() = deniedForever.isNotEmpty()
}

/**
 * Asks for permissions through an activity-result launcher registered before the host starts.
 */
class PermissionRequester<H : ActivityResultCaller>(private val host: H) {

    private var callback: ((PermissionResult) -> Unit)? = null

    private val launcher: ActivityResultLauncher<Array<String>> =
        host.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            val activity = when (host) {
                is FragmentActivity -> host
                is Fragment -> host.activity
                else -> null
            }
            // A denial the system will no longer ask about shows no rationale.
            val forever = grants.filter { !it.value }.keys.filter {
                // With no activity, as for a fragment that is not attached, no denial counts as
                // forever.
                activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }.toSet()
            val cb = callback
            // Cleared before the call, so a request made inside the callback keeps its new
            // callback.
            callback = null
            cb?.invoke(PermissionResult(grants, forever))
        }

    fun request(permissions: Array<out String>, callback: (PermissionResult) -> Unit) {
        // Only one callback is held; a second request before the first result replaces it.
        this.callback = callback
        @Suppress("UNCHECKED_CAST")
        launcher.launch(permissions as Array<String>)
    }
}

object PermissionSupport {

    fun <H : ActivityResultCaller> registerForRequestPermission(host: H): PermissionRequester<H> = PermissionRequester(host)

    /** True when every permission is granted. */
    fun checkSelfPermission(vararg permissions: String): Boolean = permissions.all {
        // Returns true when no permissions are given.
        ContextCompat.checkSelfPermission(Scaffold.context, it) == PackageManager.PERMISSION_GRANTED
    }
}
