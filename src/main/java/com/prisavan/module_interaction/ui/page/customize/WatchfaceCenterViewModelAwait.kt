package com.prisavan.module_interaction.ui.page.customize

import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

/**
 * Source errors are rethrown from await().
 */
suspend fun <T> Single<T>.await(): T = suspendCancellableCoroutine { continuation ->
    subscribe({ it?.also { continuation.resume(it, null) } }) { continuation.resumeWithException(it) }
}

suspend fun <T> Observable<T>.await(): T = suspendCancellableCoroutine { continuation ->
    val disposable = subscribe({ continuation.resume(it, null) }) { continuation.resumeWithException(it) }
    // Disposing on cancellation stops the source from emitting into an abandoned continuation.
    continuation.invokeOnCancellation { disposable.dispose() }
}
