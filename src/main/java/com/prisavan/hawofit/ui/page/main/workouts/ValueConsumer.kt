/*
 * Adapts a Kotlin function into an Rx Consumer by passing each value straight to it.
 */
package com.prisavan.hawofit.ui.page.main.workouts

import io.reactivex.functions.Consumer

internal class ValueConsumer(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
