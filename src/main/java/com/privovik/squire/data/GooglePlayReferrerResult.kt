/*
 * Outcomes GooglePlayReferrerService emits for an install: no referrer, an appointment id read
 * from utm_content, or an error.
 */
package com.privovik.squire.data

sealed class GooglePlayReferrerResult {

    object NoReferrer : GooglePlayReferrerResult()

    /**
     * appointmentId holds the raw, non-null utm_content value.
     */
    data class WithReferrer(val appointmentId: String) : GooglePlayReferrerResult() {
        override fun toString(): String {
            return "WithReferrer(appointmentId=$appointmentId)"
        }
    }

    data class Error(val error: Throwable) : GooglePlayReferrerResult() {
        override fun toString(): String {
            return "Error(error=$error)"
        }
    }

}
