/*
 * OkHttp interceptor that writes one line per event through the logger. It logs the request line,
 * then headers and bodies as the level allows, then the response status with its duration, or the
 * failure before rethrowing it. Excluded headers are matched ignoring case, and their values are
 * masked.
 */
package com.cydetro.android.scaffold.support.network

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request and response: the lines at [level], headers named in [excludedHeaders]
 * hidden, bodies cut after [maxBodyLength] characters.
 */
class OkHttpLoggingInterceptor(
    private val logger: (String) -> Unit,
    private val level: Level,
    private val excludedHeaders: Array<String>,
    private val maxBodyLength: Long,
) : Interceptor {

    /**
     * The >= checks rely on this declaration order, so HEADERS also covers BODY.
     */
    enum class Level { NONE, BASIC, HEADERS, BODY }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)
        logger("--> ${request.method} ${request.url}")
        if (level >= Level.HEADERS) {
            request.headers.forEach { (name, value) ->
                logger("$name: ${if (excludedHeaders.any { it.equals(name, true) }) "██" else value}")
            }
        }
        if (level == Level.BODY) {
            request.body?.let { body ->
                val buffer = Buffer()
                // The whole request body is copied into memory before it is cut for the log.
                body.writeTo(buffer)
                logger(cut(buffer.readUtf8()))
            }
        }
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            logger("<-- HTTP FAILED: $e")
            throw e
        }
        // Nanoseconds to whole milliseconds; for example, 2,500,000 ns gives 2 ms.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        logger("<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)")
        if (level >= Level.HEADERS) {
            response.headers.forEach { (name, value) ->
                logger("$name: ${if (excludedHeaders.any { it.equals(name, true) }) "██" else value}")
            }
        }
        if (level == Level.BODY) {
            // peekBody copies at most that many bytes without consuming the body, so the caller
            // still reads the full response; a negative limit peeks nothing.
            logger(cut(response.peekBody(maxBodyLength.coerceAtLeast(0)).string()))
        }
        return response
    }

    /**
     * Example: with maxBodyLength 5, "abcdefg" becomes "abcde…".
     */
    private fun cut(text: String): String =
        if (text.length > maxBodyLength) text.substring(0, maxBodyLength.toInt()) + "…" else text
}
