/*
 * Keeps the review prompt state in SharedPreferences under three keys, which InAppReviewHelper
 * reads on each evaluation.
 */
package com.privovik.squire.ribs.home_screen.main.review.data

import android.content.SharedPreferences
import androidx.core.content.edit
import java.time.LocalDate
import javax.inject.Inject

class InAppReviewSharedPrefStore @Inject constructor(private val sharedPreferences: SharedPreferences) : InAppReviewStore {
    override val lastNpsShowingDate: LocalDate
        get() = LocalDate.ofEpochDay(sharedPreferences.getLong(LAST_NPS_SHOWING_DATE_KEY, 0))

    override val isLoveItClicked: Boolean
        get() = sharedPreferences.getBoolean(INTERSTITIAL_LOVE_IT_CLICKED_KEY, false)

    override val interstitialBookingCount: Int?
        get() = sharedPreferences.getInt(INTERSTITIAL_BOOKING_COUNT_KEY, -1).let {
            if (it < 0) {
                null
            } else {
                it
            }
        }

    override fun setLastNpsShowingDate(date: LocalDate) {
        // androidx edit defaults to apply, so the write goes to disk asynchronously while later
        // reads in this process already see it.
        sharedPreferences.edit {
            putLong(LAST_NPS_SHOWING_DATE_KEY, date.toEpochDay())
        }
    }

    override fun reset() {
        // Clears the interstitial count and love-it flag but keeps the NPS date, so the NPS
        // cooldown still applies afterwards.
        sharedPreferences.edit {
            remove(INTERSTITIAL_BOOKING_COUNT_KEY)
            remove(INTERSTITIAL_LOVE_IT_CLICKED_KEY)
        }
    }

    override fun markLoveItClicked() {
        sharedPreferences.edit {
            putBoolean(INTERSTITIAL_LOVE_IT_CLICKED_KEY, true)
        }
    }

    override fun setInterstitialBookingCount(count: Int) {
        sharedPreferences.edit {
            putInt(INTERSTITIAL_BOOKING_COUNT_KEY, count)
        }
    }

    companion object {
        private const val LAST_NPS_SHOWING_DATE_KEY = "InAppReviewNpsLastShowingDate"
        private const val INTERSTITIAL_BOOKING_COUNT_KEY = "InAppReviewInterstitialBookingCount"
        private const val INTERSTITIAL_LOVE_IT_CLICKED_KEY = "InAppReviewInterstitialLoveItClicked"
    }
}
