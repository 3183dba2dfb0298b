package com.privovik.squire.data.network.requests

import com.google.gson.annotations.SerializedName

/**
 * Both SerializedName names match the property names, so renames leave keys unchanged.
 */
data class UpdateNameRequest(
    @SerializedName("firstName")  val firstName : String,
    @SerializedName("lastName")   val lastName  : String
)
