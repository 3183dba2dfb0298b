/*
 * Tells Crashlytics which user the crash reports belong to; reset clears the user.
 */
package com.privovik.common.analytics.implementations

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.privovik.common.analytics.IdentifiableService

class CrashlyticsIdentifier(private val crashlytics: FirebaseCrashlytics) : IdentifiableService {

    override fun identify(userId: String) {
        crashlytics.setUserId(userId)
    }

    override fun reset() {
        crashlytics.setUserId("")
    }
}
