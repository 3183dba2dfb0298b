package com.privovik.squire.android.app

import com.privovik.common.remoteconfig.ConfigProvider

/**
 * The app's remote-config flags: each one a key and its default. The defaults are what the config
 * provider answers before (or without) the remote config; the debug panel's overrides are stored
 * under the same keys, so any job behind a flag is reached by overriding its key.
 */
object FeatureConfig {

    sealed class Flag<T : Any>(val key: String, val value: T) {
        abstract fun get(configProvider: ConfigProvider): T
    }

    class BooleanFlag(key: String, value: Boolean) : Flag<Boolean>(key, value) {
        override fun get(configProvider: ConfigProvider): Boolean = configProvider.getBoolean(key)

        fun isEnabled(configProvider: ConfigProvider): Boolean = get(configProvider)
    }

    class LongFlag(key: String, value: Long) : Flag<Long>(key, value) {
        override fun get(configProvider: ConfigProvider): Long = configProvider.getLong(key)
    }

    val googleSignIn = BooleanFlag("google-sign-in", true)
    val notifications = BooleanFlag("push-notifications", true)
    val googlePay = BooleanFlag("google-pay", true)
    val mapSearch = BooleanFlag("map-search", false)
    val bookNoPay = BooleanFlag("book-no-pay", false)
    val fullstory = BooleanFlag("fullstory", false)
    val showUnavailableTimeslots = BooleanFlag("show-unavailable-timeslots", false)
    val waitingLists = BooleanFlag("waiting-lists", true)
    val deleteDisableAccount = BooleanFlag("delete-disable-account", false)
    val restoreDisabledAccount = BooleanFlag("restore-disabled-account", false)
    val forceUpdateOnSplash = BooleanFlag("force-update-on-splash", false)
    val darkMode = BooleanFlag("dark-mode", false)
    val payFac = BooleanFlag("payfac", false)
    val customerSurveys = BooleanFlag("customer-surveys", true)
    val groupAppointments = BooleanFlag("group-appointments", false)
    val cartV2 = BooleanFlag("cart-v2", true)
    val v2CloudOrdering = BooleanFlag("v2-cloud-ordering", false)

    /** Whether the splash waits a limited time for the update check. */
    val updateCheckTimeout = BooleanFlag("update-check-timeout", true)

    val interstitialBookingCount = LongFlag("interstitial-booking-count", 3)
    val interstitialSinceDirectFlow = LongFlag("interstitial-since-direct-flow", 5)
    val npsAppointmentCount = LongFlag("nps-appointment-count", 3)
    val daysBetweenNpsForReviewPopUp = LongFlag("days-between-nps-for-review-pop-up", 30)
    val softUpdateIntervalDays = LongFlag("soft-update-interval-days", 7)

    val all: List<Flag<*>> = listOf(
        googleSignIn, notifications, googlePay, mapSearch, bookNoPay, fullstory, showUnavailableTimeslots,
        waitingLists, deleteDisableAccount, restoreDisabledAccount, forceUpdateOnSplash, darkMode, payFac,
        customerSurveys, groupAppointments, cartV2, v2CloudOrdering, updateCheckTimeout,
        interstitialBookingCount, interstitialSinceDirectFlow, npsAppointmentCount, daysBetweenNpsForReviewPopUp,
        softUpdateIntervalDays,
    )
}
