/*
 * Bridges a Guava ListenableFuture into a suspended coroutine: run reads the value with get() and
 * resumes the continuation with it, or cancels or fails it.
 */
package com.cydetro.android.scaffold.support.media

import com.google.common.util.concurrent.ListenableFuture

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class FutureAwaitRunnable(
    private val cancellableContinuation: CancellableContinuation<Any?>, private val future: ListenableFuture<*>
) : Runnable {

    override fun run() {
        try {
            cancellableContinuation.resume(future.get())
        } catch (e: Throwable) {
            // get() wraps failures in ExecutionException, so the underlying cause is what gets
            // passed on.
            val ee = e.cause ?: e
            if (e is CancellationException) {
                cancellableContinuation.cancel(ee)
            } else {
                cancellableContinuation.resumeWithException(ee)
            }
        }
    }
}
