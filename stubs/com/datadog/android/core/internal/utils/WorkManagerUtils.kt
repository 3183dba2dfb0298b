/*
 * Stand-in for Datadog's upload worker trigger (com.datadog.android.core.internal.utils, not served): the SDK would
 * schedule its background upload here; the stand-in sends nothing, so there is nothing to upload.
 */
package com.datadog.android.core.internal.utils

import android.content.Context

@Suppress("UNUSED_PARAMETER")
fun triggerUploadWorker(context: Context) = Unit
