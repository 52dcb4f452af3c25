/*
 * Turns RxJava Single and Observable sources into suspending calls that resume with the first
 * value or error, and dispose the subscription when the coroutine is cancelled.
 */
package com.prisavan.module_interaction.ui.page.customize

import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

suspend fun <T> Single<T>.await(): T = suspendCancellableCoroutine { continuation ->
    val disposable = subscribe({ it?.also { continuation.resume(it, null) } }) { continuation.resumeWithException(it) }
    continuation.invokeOnCancellation { disposable.dispose() }
}

/**
 * Only the first item is used; an empty Observable resumes with the firstOrError error rather than
 * suspending forever.
 */
suspend fun <T> Observable<T>.await(): T = suspendCancellableCoroutine { continuation ->
    val disposable = firstOrError().subscribe({ continuation.resume(it, null) }) { continuation.resumeWithException(it) }
    continuation.invokeOnCancellation { disposable.dispose() }
}
