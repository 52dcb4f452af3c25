package com.prisavan.module_interaction.ui.page.customize

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the Observable emits; the subscription is disposed when the coroutine is cancelled.
suspend fun <T> Observable<T>.await(): T = suspendCancellableCoroutine {
    // The Disposable is kept so that cancellation can release the subscription.
    val disposable: Disposable = firstOrError().subscribe({ value ->
        it.resume(value, null)
    }, { err ->
        it.resumeWithException(err)
    })
    // Errors reach the caller as an exception thrown from await.
    it.invokeOnCancellation { disposable.dispose() }
}
