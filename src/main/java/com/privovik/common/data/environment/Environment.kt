/*
 * The backends the app can talk to. Production and Demo are the shipped ones; Local is this
 * machine, where the backend stand-in runs: its base URL is the system property
 * "squire.backend.url" or, without it, http://127.0.0.1:<port>/ with the port from the system
 * property "squire.backend.port" or the environment entry SQUIRE_BACKEND_PORT (default 8080).
 * Each environment has sub-environments (the same backend under other hosts, e.g. a staging
 * copy); one of them is current, and SubEnvironmentSwitchInterceptor sends requests to it.
 */
package com.privovik.common.data.environment

import okhttp3.HttpUrl.Companion.toHttpUrl

sealed class Environment(
    val name: String,
    val description: String,
    val baseUrl: String,
    val flagshipV3BaseUrl: String,
    val forceUpdateUrl: String,
    val subEnvironments: List<SubEnvironment>
) {
    /** Host of the API, e.g. for marking requests to it as first-party. */
    val host: String get() = baseUrl.toHttpUrl().host

    /** Where PayfacApi's card-token requests go (its interface names PAYFAC_URL). */
    open val payfacUrl: String get() = PAYFAC_URL

    @Volatile
    var currentSubEnvironment: SubEnvironment = subEnvironments.first()

    object Production : Environment(
        name = "production",
        description = "Production backend",
        baseUrl = "https://api.example/api/",
        flagshipV3BaseUrl = "https://api.example/api/v3/",
        forceUpdateUrl = "https://api.example/api/force-update/",
        subEnvironments = listOf(SubEnvironment("production", "https://api.example/api/", "YOUR_LAUNCHDARKLY_MOBILE_KEY"))
    )

    object Demo : Environment(
        name = "demo",
        description = "Demo backend with sample shops",
        baseUrl = "https://demo.api.example/api/",
        flagshipV3BaseUrl = "https://demo.api.example/api/v3/",
        forceUpdateUrl = "https://demo.api.example/api/force-update/",
        subEnvironments = listOf(SubEnvironment("demo", "https://demo.api.example/api/", "YOUR_LAUNCHDARKLY_DEMO_MOBILE_KEY"))
    )

    class Local(baseUrl: String = localBaseUrl()) : Environment(
        name = "local",
        description = "Backend stand-in on this machine ($baseUrl)",
        baseUrl = baseUrl,
        flagshipV3BaseUrl = baseUrl + "v3/",
        forceUpdateUrl = baseUrl + "force-update/",
        subEnvironments = listOf(SubEnvironment("local", baseUrl, "YOUR_LAUNCHDARKLY_MOBILE_KEY"))
    ) {
        override val payfacUrl: String get() = baseUrl
    }

    companion object {
        const val PAYFAC_URL = "https://payfac-tokens.example/"

        fun localBaseUrl(): String =
            System.getProperty("squire.backend.url")
                ?: "http://127.0.0.1:" + (System.getProperty("squire.backend.port") ?: System.getenv("SQUIRE_BACKEND_PORT") ?: "8080") + "/"
    }
}

class SubEnvironment(
    val name: String,
    val baseUrl: String,
    val launchDarklyMobileKey: String
)

fun Environment.getSubEnvironment(): SubEnvironment = currentSubEnvironment
