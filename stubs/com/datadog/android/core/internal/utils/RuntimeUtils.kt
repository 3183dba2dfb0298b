/*
 * Stand-in for Datadog's SDK-internal logger (com.datadog.android.core.internal.utils.devLogger, not served): the
 * logger the SDK reports its own failures to; like every logger of the stand-in it keeps nothing.
 */
package com.datadog.android.core.internal.utils

import com.datadog.android.log.Logger

val devLogger: Logger = Logger.Builder().setDatadogLogsEnabled(false).build()
