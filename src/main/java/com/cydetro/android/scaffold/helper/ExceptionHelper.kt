package com.cydetro.android.scaffold.helper

/**
 * Finds an exception of a type in a cause chain.
 */
object ExceptionHelper {

    /** The throwable itself or its first cause that is a [type], else null. */
    fun <T : Throwable> extractLeniency(throwable: Throwable?, type: Class<T>): T? {
        var t = throwable
        while (t != null) {
            if (type.isInstance(t)) return type.cast(t)
            if (t.cause === t) break
            t = t.cause
        }
        return null
    }
}
