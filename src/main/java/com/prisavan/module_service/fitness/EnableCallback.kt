/*
 * Turns a Boolean callback into the resumption of a coroutine suspended waiting for that value.
 */
package com.prisavan.module_service.fitness

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

private class EnableCallback(private val cont: CancellableContinuation<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(enable: Boolean) {
        cont.resume(enable)
    }
}
