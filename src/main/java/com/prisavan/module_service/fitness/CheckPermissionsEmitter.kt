/*
 * Relays the suspend permission check's result to an RxJava emitter, or any thrown exception as
 * onError.
 */
package com.prisavan.module_service.fitness

import io.reactivex.SingleEmitter

private suspend fun HealthConnectManager.checkPermissionsAndEmit(emitter: SingleEmitter<Boolean>) {
    try {
        val result = checkPermissionsResult()
        emitter.onSuccess(result)
    } catch (e: Exception) {
        emitter.onError(e)
    }
}
