/*
 * Wraps the body of requests tagged with an UploadTag in a CountingRequestBody, so written bytes
 * are reported to the upload manager under the tag's string. Untagged or bodiless requests pass
 * through unchanged.
 */
package com.privovik.common.network.interceptors

import com.privovik.common.network.UploadManager
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

class UploadProgressInterceptor(private val uploadManager: UploadManager) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val tag = request.tag(UploadTag::class.java)
        if (request.body != null && tag != null) {
            val progressRequestBody = CountingRequestBody(request.body as RequestBody, object : CountingRequestBody.UploadListener {
                override fun onProgress(bytesWritten: Long, contentLength: Long) {
                    uploadManager.updateUploadProgress(tag.tag, bytesWritten.toInt(), contentLength.toInt())
                }
            })
            // Rebuilding with the same method swaps only the body.
            request = request.newBuilder().method(request.method, progressRequestBody).build()
        }
        return chain.proceed(request)
    }

}
