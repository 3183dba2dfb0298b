package com.privovik.squire.data.network.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both b_2 names match the property names, so renames leave keys unchanged.
 */
data class UpdateNameRequest(
    @b_2("firstName")  val firstName : String,
    @b_2("lastName")   val lastName  : String
)
