package com.prisavan.module_interaction.ui.page.customize

import io.reactivex.Single
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the Single emits; a null value does not resume the coroutine.
suspend fun <T> Single<T>.await(): T = suspendCancellableCoroutine {
    // An error from the Single is thrown from await at the caller.
    val disposable = subscribe({ value ->
        value?.let { v -> it.resume(v, null) }
    }, { err ->
        it.resumeWithException(err)
    })
    it.invokeOnCancellation { disposable.dispose() }
}
