/*
 * Exposes the injected Application instance to classes that need it.
 */
package com.privovik.squire.data

import android.app.Application
import javax.inject.Inject

class ResourceProvider @Inject constructor(
    val application: Application
)
