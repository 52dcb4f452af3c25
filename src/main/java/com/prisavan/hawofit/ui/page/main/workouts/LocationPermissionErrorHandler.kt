/*
 * Turns the error callback of a location-permission request into a suspended result. The exact
 * cancel message resumes the coroutine with false, and any other error is thrown into it.
 */
package com.prisavan.hawofit.ui.page.main.workouts

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class LocationPermissionErrorHandler(private val continuation: CancellableContinuation<Boolean>) :
    (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Both the exception type and the exact message text must match, or the error path is
        // taken.
        if (e is RuntimeException && e.message == "User canceled location permission") {
            continuation.resume(false)
        } else {
            continuation.resumeWithException(e!!)
        }
    }
}
