/*
 * Resumes a suspended location-permission request with true when the Rx completion action runs.
 */
package com.prisavan.hawofit.ui.page.main.workouts

import io.reactivex.functions.Action

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class LocationPermissionGrantedAction(private val continuation: CancellableContinuation<Boolean>) :
    Action {
    override fun run() {
        continuation.resume(true)
    }
}
