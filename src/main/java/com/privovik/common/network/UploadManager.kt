package com.privovik.common.network

class UploadManager
{
    // Keyed by UploadToken; each entry holds that upload's current progress.
    private val uploads: MutableMap<UploadToken, Progress> = mutableMapOf()

    // Fraction of the upload done so far.
    data class Progress(val uploadFraction: Float)

    // Called by UploadProgressInterceptor as the body of a request tagged with UploadTag(tag) is written.
    fun updateUploadProgress(tag: String, bytesWritten: Int, contentLength: Int) {
        uploads[UploadToken(tag)] = Progress(bytesWritten.toFloat() / contentLength)
    }

}
