package com.privovik.squire.data.network.requests

import com.google.gson.annotations.SerializedName

/**
 * Each field's wire name is pinned with SerializedName, so renaming a property keeps its key.
 */
data class UpdateCustomerRequiredInformationRequest(
    @SerializedName("firstName")  val firstName:String,
    @SerializedName("lastName")  val lastName : String,
    @SerializedName("email")  val email : String,
    @SerializedName("phone")  val phone:String
)
