/*
 * Reports true to the callback only when both flags are true.
 */
package com.prisavan.module_service.fitness

private fun reportEnabled(callback: (Boolean) -> Unit, enableHealthConnect: Boolean, available: Boolean) {
    callback(enableHealthConnect && available)
}
