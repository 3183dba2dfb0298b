package com.privovik.squire.data.network.requests

import com.google.gson.annotations.SerializedName

/**
 * The fields are named cardToken and isDefault in code, and the SerializedName annotations give the keys
 * token and isDefault.
 */
data class NewCardRequest(
    @field:SerializedName("token") var cardToken: String,
    @field:SerializedName("isDefault") var isDefault: Boolean = false
)
