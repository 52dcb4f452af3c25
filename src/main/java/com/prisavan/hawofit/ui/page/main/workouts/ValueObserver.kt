package com.prisavan.hawofit.ui.page.main.workouts

import androidx.lifecycle.Observer

/**
 * Lambdas compare by reference, so equal observers must share one function instance.
 */
internal class ValueObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    // Two observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return other is ValueObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
