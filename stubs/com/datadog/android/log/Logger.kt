/*
 * Stand-in for Datadog's logger (com.datadog.android.log.Logger, not served; the service can't be reached from
 * here): keeps its tags and sends no log anywhere.
 */
package com.datadog.android.log

/**
 * Each log call returns at once and drops its message, whereas the SDK's logger sends it to
 * Datadog when Datadog logs are enabled.
 */
class Logger private constructor(
    val networkInfoEnabled: Boolean,
    val datadogLogsEnabled: Boolean
) {
    private val tags = mutableMapOf<String, String>()

    fun addTag(key: String, value: String) {
        tags[key] = value
    }

    fun log(
        priority: Int,
        message: String,
        throwable: Throwable? = null,
        attributes: Map<String, Any?> = emptyMap()
    ) = Unit

    fun v(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) = Unit
    fun d(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) = Unit
    fun i(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) = Unit
    fun w(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) = Unit
    fun e(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) = Unit

    class Builder {
        private var networkInfoEnabled = false
        private var datadogLogsEnabled = true

        fun setNetworkInfoEnabled(enabled: Boolean): Builder = apply { networkInfoEnabled = enabled }

        fun setDatadogLogsEnabled(enabled: Boolean): Builder = apply { datadogLogsEnabled = enabled }

        fun build(): Logger = Logger(networkInfoEnabled, datadogLogsEnabled)
    }
}
