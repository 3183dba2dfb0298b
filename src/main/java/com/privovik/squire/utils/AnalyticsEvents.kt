/*
 * Groups empty marker objects for home, surveys and in-app review events.
 */
package com.privovik.squire.utils

class AnalyticsEvents {
    object Home

    object Surveys

    object InAppReview
}
