package com.privovik.squire.data.network.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * The fields are named cardToken and isDefault in code, and the b_2 annotations give the keys
 * token and isDefault.
 */
data class NewCardRequest(
    @field:b_2("token") var cardToken: String,
    @field:b_2("isDefault") var isDefault: Boolean = false
)
