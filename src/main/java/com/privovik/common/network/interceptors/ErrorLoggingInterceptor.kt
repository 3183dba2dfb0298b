/*
 * Logs each HTTP exchange as one text block. The block holds the request line, a redacted
 * Authorization marker, the plain-text request body, and then the response status, URL, elapsed
 * time and body. Upload-tagged, non-gzip-encoded or binary bodies are summarised by size; gzip
 * responses are decompressed for the log only. Transport failures go to httpErrorsLogger and are
 * rethrown. Responses go to httpErrorsLogger at 400 and above and to mainLogger otherwise, and are
 * returned unaltered.
 */
package com.privovik.common.network.interceptors

import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.promisesBody
import okhttp3.internal.platform.Platform
import okio.Buffer
import okio.GzipSource

class ErrorLoggingInterceptor @JvmOverloads constructor(
  private val mainLogger: Logger = Logger.DEFAULT,
  private val httpErrorsLogger: Logger = Logger.DEFAULT
)  : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val request: Request = chain.request()
    val startNs = System.nanoTime()
    val response: Response
    try {
      response = chain.proceed(request)
    } catch (e: Exception) {
      httpErrorsLogger.log("<-- HTTP FAILED: $e")
      throw e
    }
    val sb = StringBuilder()
    val requestBody = request.body
    // This is null for application interceptors, in which case the protocol is left out of the
    // first line.
    val connection = chain.connection()
    val requestStartMessage = ("--> " + request.method + ' ' + request.url
        + (if (connection != null) " " + connection.protocol() else ""))
    sb.apply {
      append(requestStartMessage)
      append('\n')
      val headers = request.headers
      val authorizationValue = headers["Authorization"]
      if (authorizationValue != null) {
        // The token itself is never written to the log
        append("Authorization:  <redacted>")
        append('\n')
      }
      // Upload-tagged requests are checked first, so their bodies are never read into the log,
      // even when present.
      if (request.tag(UploadTag::class.java) != null) {
        append("--> END ${request.method} $UPLOAD_METERED_BODY_OMITTED")
        append('\n')
      } else if (requestBody == null) {
        append("--> END " + request.method)
        append('\n')
      } else if (headers.isEncoded()) {
        append("--> END " + request.method + " (encoded body omitted)")
        append('\n')
      } else {
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        val charset = requestBody.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        if (buffer.isPlaintext()) {
          val requestBodyContent = buffer.readString(buffer.size, charset)
          if (requestBodyContent.isNotBlank()) {
            append(requestBodyContent)
            append('\n')
          }
          append("--> END ${request.method} (${requestBody.contentLength()}-byte body)")
          append('\n')
        } else {
          append(
            "--> END " + request.method + " (binary "
                + requestBody.contentLength() + "-byte body omitted)"
          )
          append('\n')
        }
      }
    }
    // The elapsed time covers the network call and building the request half of the log, since
    // both happen before this line.
    val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
    val responseBody: ResponseBody = response.body!!
    val contentLength = responseBody.contentLength()
    sb.apply {
      append("<-- ${response.code}" +
          "${if (response.message.isEmpty()) "" else ' ' + response.message}" +
          " ${response.request.url} (${tookMs}ms)"
      )
      append('\n')
      val headers = response.headers
      if (!response.promisesBody()) {
        append("<-- END HTTP")
        append('\n')
      } else if (headers.isEncoded()) {
        append("<-- END HTTP (encoded body omitted)")
        append('\n')
      } else {
        val source = responseBody.source()
        // Loads the body into the source's buffer without consuming it, so the caller can still
        // read it afterwards.
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        var buffer = source.buffer

        var gzippedLength: Long? = null
        if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
          gzippedLength = buffer.size
          // Decompresses a clone, so the compressed bytes stay in the source for the caller;
          // gzippedLength keeps the compressed size for the summary.
          GzipSource(buffer.clone()).use { gzippedResponseBody ->
            buffer = Buffer()
            buffer.writeAll(gzippedResponseBody)
          }
        }

        val charset: Charset = responseBody.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

        if (!buffer.isPlaintext()) {
          append("<-- END HTTP (binary ${buffer.size}-byte body omitted)")
          append('\n')
        } else {
          // contentLength is -1 when unknown, so only a declared zero length skips printing the
          // text.
          if (contentLength != 0L) {
            // Reading a clone leaves buffer.size intact for the summary below and leaves the
            // source's bytes unconsumed.
            append(buffer.clone().readString(buffer.size, charset))
            append('\n')
          }

          if (gzippedLength != null) {
            append("<-- END HTTP (${buffer.size}-byte, $gzippedLength-gzipped-byte body)")
            append('\n')
          } else {
            append("<-- END HTTP (${buffer.size}-byte body)")
            append('\n')
          }
        }
      }
    }

    // The test includes 400, so a 400 response goes to httpErrorsLogger.
    val logger = if (response.code >= 400) httpErrorsLogger else mainLogger
    logger.log(sb.toString())
    return response
  }

  interface Logger {
    fun log(message: String)
    companion object {
      /** A [Logger] defaults output appropriate for the current platform. */
      val DEFAULT: Logger = object : Logger {
        override fun log(message: String) {
          Platform.get().log(message, Platform.INFO, null)
        }
      }
    }
  }

  companion object {

    /**
     * Absent, identity and gzip encodings count as readable, since gzip bodies are decompressed
     * above; any other encoding is omitted.
     */
    private fun Headers.isEncoded(): Boolean {
      val contentEncoding = this["Content-Encoding"] ?: return false
      return !contentEncoding.equals("identity", ignoreCase = true) &&
          !contentEncoding.equals("gzip", ignoreCase = true)
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    private fun Buffer.isPlaintext(): Boolean {
      return try {
        val prefix = Buffer()
        // Samples at most 64 bytes without consuming this buffer; 16 code points of up to four
        // bytes each fit inside it.
        val byteCount = if (this.size < 64) this.size else 64
        this.copyTo(prefix, 0, byteCount)
        for (i in 0..15) {
          if (prefix.exhausted()) {
            break
          }
          val codePoint = prefix.readUtf8CodePoint()
          // Tab, newline and carriage return are ISO controls but also whitespace, so they pass;
          // other controls mark the body as binary.
          if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
            return false
          }
        }
        true
      } catch (e: EOFException) {
        false // Truncated UTF-8 sequence.
      }
    }

    private const val UPLOAD_METERED_BODY_OMITTED = "(upload metered body omitted)"
  }
}
