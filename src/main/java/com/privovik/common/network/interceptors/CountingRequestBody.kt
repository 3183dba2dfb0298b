/*
 * Wraps a request body to report upload progress. writeTo first reports zero bytes, then sends the
 * delegate's output through a counting sink that reports the running total after each write.
 * Length and type come from the delegate.
 */
package com.privovik.common.network.interceptors

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class CountingRequestBody(
  private val delegate: RequestBody,
  private val uploadListener: UploadListener
) : RequestBody() {

  override fun contentType(): MediaType? {
    return delegate.contentType()
  }

  override fun contentLength(): Long {
    // -1 marks an unknown length and is passed to the listener as is.
    return try {
      delegate.contentLength()
    } catch (io: IOException) {
      -1
    }
  }

  override fun writeTo(sink: BufferedSink) {
    uploadListener.onProgress(
      bytesWritten = 0,
      contentLength = contentLength()
    )
    val countingSink = CountingSink(sink).buffer()
    delegate.writeTo(countingSink)
    // Pushes bytes still held by the buffered wrapper through the counting sink, so the final
    // total is reported.
    countingSink.flush()
  }

  private inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
    /**
     * A fresh sink is made on each writeTo, so the count restarts whenever the body is written
     * again.
     */
    private var bytesWritten = 0L
    override fun write(
      source: Buffer,
      byteCount: Long
    ) {
      super.write(source, byteCount)
      bytesWritten += byteCount
      uploadListener.onProgress(
        bytesWritten = bytesWritten,
        contentLength = contentLength()
      )
    }
  }

  interface UploadListener {

    fun onProgress(
      bytesWritten: Long,
      contentLength: Long
    )
  }
}
