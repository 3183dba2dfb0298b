package com.privovik.squire.data.network.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each field's wire name is pinned with b_2, so renaming a property keeps its key.
 */
data class UpdateCustomerRequiredInformationRequest(
    @b_2("firstName")  val firstName:String,
    @b_2("lastName")  val lastName : String,
    @b_2("email")  val email : String,
    @b_2("phone")  val phone:String
)
