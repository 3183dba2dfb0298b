/*
 * Carries a device token; deviceType and bundleIdentifier fall back to fixed default strings when
 * the caller omits them.
 */
package com.privovik.squire.data.network.requests

data class SetDeviceTokenRequest(
    val deviceToken:String,
    val deviceType:String = "Android",
    val bundleIdentifier:String="com.example.SampleShopApp"
)
