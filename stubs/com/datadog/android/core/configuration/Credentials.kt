/*
 * Stand-in for Datadog's credentials (com.datadog.android.core.configuration.Credentials, not served).
 */
package com.datadog.android.core.configuration

data class Credentials(
    val clientToken: String,
    val envName: String,
    val variant: String,
    val rumApplicationId: String?,
    val serviceName: String? = null
)
