/*
 * Timber tree for Datadog: logs at or above priority go to the Datadog logger with their throwable.
 */
package com.privovik.common.logging

import com.datadog.android.log.Logger as DatadogLogger
import timber.log.Timber

class DatadogTree(
    private val priority: Int,
    private val logger: DatadogLogger,
) : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= this.priority

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        logger.log(priority, message, t, if (tag == null) emptyMap() else mapOf("tag" to tag))
    }
}
