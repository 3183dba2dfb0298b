/*
 * Tells Datadog which user the logs and sessions belong to; reset clears the user.
 */
package com.privovik.common.analytics.implementations

import com.datadog.android.Datadog
import com.privovik.common.analytics.IdentifiableService

class DatadogIdentifier : IdentifiableService {

    override fun identify(userId: String) {
        Datadog.setUserInfo(id = userId)
    }

    override fun reset() {
        Datadog.setUserInfo(id = null)
    }
}
