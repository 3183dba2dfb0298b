/*
 * Signs every request with a checksum built from the User-Agent and Squire-Version headers, the
 * current time and a salt. The checksum goes out as Request-Checksum, and the same time string
 * goes out as Request-Time. The combined string is hashed with a char-wise Adler-32.
 */
package com.privovik.common.network.interceptors

import com.privovik.common.network.interceptors.tools.CheckSumGenerator
import java.time.ZonedDateTime
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

internal class CheckSumInterceptor @Inject constructor(
    private val checkSumGenerator: CheckSumGenerator
) : Interceptor {

    private val headersRegardedForChecksum = arrayOf(
        "User-Agent",
        "Squire-Version"
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val initialRequest = chain.request()
        val requestTime = ZonedDateTime.now().toString()
        // Matching headers contribute their lowercased name plus value in request order, then
        // "request-time" plus the time, then the UTF-8 salt. reduce never sees an empty list
        // because the time entry is always added.
        val scriptHashString = initialRequest.headers
            .filter { (name) -> headersRegardedForChecksum.contains(name) }
            .map { (name, value) -> name.lowercase() + value }
            .let { it + "request-time$requestTime" }
            .reduce { acc, s -> acc + s }
            .let { "$it${String(checkSumGenerator.getSalt(), Charsets.UTF_8)}" }
            .getAdler32Hash()

        return chain.proceed(
            initialRequest.newBuilder()
                .addHeader("Request-Time", requestTime)
                .addHeader("Request-Checksum", scriptHashString)
                .build()
        )
    }

    private fun String.getAdler32Hash(): String {
        val moduleAdler = 65521
        var a = 1
        var b = 0
        forEach { c ->
            val dec = c.code
            a = (a + dec) % moduleAdler
            b = (b + a) % moduleAdler
        }
        // b fills the high 16 bits and a the low 16. For example, "a" gives a=98 and b=98, so the
        // result is 6422626. toUInt keeps results with the top bit set positive.
        return ((b shl 16) or a).toUInt().toString()
    }
}
