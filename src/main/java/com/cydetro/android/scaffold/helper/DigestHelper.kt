package com.cydetro.android.scaffold.helper

import java.security.MessageDigest

/**
 * Message digests with hex output.
 */
object DigestHelper {

    class Digest(private val algorithm: String) {
        /** Lower-case hex of the digest of [data]. */
        fun digestAsHexString(data: ByteArray): String =
            MessageDigest.getInstance(algorithm).digest(data).joinToString("") { "%02x".format(it) }
    }

    fun md5(): Digest = Digest("MD5")
}
