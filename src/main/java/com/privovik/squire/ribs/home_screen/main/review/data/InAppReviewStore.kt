/*
 * Persistent review prompt state: the last NPS date, the love-it flag and the booking count at the
 * interstitial.
 */
package com.privovik.squire.ribs.home_screen.main.review.data

import java.time.LocalDate

interface InAppReviewStore {
    fun markLoveItClicked()

    val isLoveItClicked: Boolean

    val lastNpsShowingDate: LocalDate

    fun setInterstitialBookingCount(count: Int)

    val interstitialBookingCount: Int?

    fun setLastNpsShowingDate(date: LocalDate)

    fun reset()
}
