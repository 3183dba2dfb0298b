package com.privovik.squire.data.network.responses

/**
 * The default API's envelope for some replies: the payload under "data", absent on an empty reply.
 */
data class DataResponse<T>(
    val data: T?
)
