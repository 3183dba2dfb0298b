/*
 * Carries a classified Retrofit call failure: its kind, the HTTP response if there was one, and
 * the Retrofit instance whose converters can parse the error body. readBody builds a new body from
 * a copy of the bytes currently buffered in a body's source, so reading the copy leaves the
 * original unconsumed. Both extractMessage and ErrorDelegate rely on this.
 */
package com.privovik.squire.data.network.error

import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import java.util.regex.Pattern

class RetrofitException(message: String,
                        url: String?,
                        val response: Response<*>?,
                        val kind: Kind,
                        exception: Throwable?,
                        val retrofit: Retrofit?) : RuntimeException(message,
        exception) {

    enum class Kind {
        NETWORK, HTTP, UNEXPECTED
    }

    fun extractMessage(): String {
        val text = response?.errorBody()?.let(Companion::readBody)?.string() ?: ""
        // Non-greedy match of the first "message":"…" pair; for example
        // {"message":"Busy","code":1} gives "Busy". The result is empty when nothing matches.
        val p = Pattern.compile("\"message\":\"(.*?)\"")
        val m = p.matcher(text)
        var result = ""
        if (m.find()) {
            m.group(1).orEmpty().let { result = it }
        }
        return result
    }

    companion object {
        @Suppress("SwallowedException")
        fun readBody(source: ResponseBody): ResponseBody {
            return source
                    .source()
                    .buffer
                    .clone()
                    .asResponseBody(source.contentType(), source.contentLength())
        }

        /**
         * Used when there is no HTTP response and for failures that are neither HTTP nor IO. The
         * message joins the URL and the cause's message, or "no message" when the cause has none.
         */
        fun wrapUnexpected(requestUrl: String, exception: Throwable): RetrofitException {
            return RetrofitException(
                    "$requestUrl; ${exception.message
                            ?: "no message"}",
                    requestUrl,
                    null,
                    Kind.UNEXPECTED,
                    exception,
                    null)
        }
    }
}
