/*
 * Decides after a booking flow whether to prompt a signed-in user, and starts the Play in-app
 * review. evaluateReviewEligibility stores the booking state and stops if an NPS survey was shown
 * too recently. It then emits ShouldShowInterstitial until love-it is stored, and after that emits
 * ShouldShowInAppReviewFlow on every N-th new booking. showInAppReview clears the state and hands
 * the request to the activity watcher, and the callback classes report back through the same
 * headless inputs.
 */
package com.privovik.squire.ribs.home_screen.main.review.data

import android.app.Application
import com.privovik.common.activity.CurrentActivityWatcher
import com.privovik.common.analytics.AnalyticsService
import com.privovik.common.external.EmailCreator
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.squire.android.app.FeatureConfig
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.privovik.squire.ribs.home_screen.main.review.InAppReviewHeadless
import com.privovik.squire.utils.mvu.FlowNavigation
import com.google.android.play.core.review.ReviewManager
import java.time.Duration
import java.time.LocalDate
import javax.inject.Inject
import app.review_prompt.InAppReviewHelperContract
import com.github.terrakok.cicerone.Router
import timber.log.Timber

/**
 * Dependencies are public so the callback classes in this package can reach analytics, the review
 * manager and the headless inputs through the helper.
 */
class InAppReviewHelper @Inject constructor(
    val currentActivityWatcher: CurrentActivityWatcher,
    val authFeature: AuthorizationFeature,
    val reviewManager: ReviewManager,
    val configProvider: ConfigProvider,
    @FlowNavigation val router: Router,
    val application: Application,
    val inAppReviewStore: InAppReviewStore,
    val emailCreator: EmailCreator,
    val currentCustomerRepository: CurrentCustomerV3Repository,
    val inAppReviewHeadlessInputs: InAppReviewHeadless.Inputs,
    val analytics: AnalyticsService
) : InAppReviewHelperContract {
    /**
     * Read from remote config on first use and kept for the helper's lifetime. It is floored at 1,
     * so an NPS shown today or yesterday always blocks the review.
     */
    private val daysBetweenNPSForReviewPopUp: Lazy<Long> = lazy {
        FeatureConfig.daysBetweenNpsForReviewPopUp.get(configProvider).coerceAtLeast(1)
    }

    /**
     * Only evaluateReviewEligibility writes this, so it holds the last state passed in, or the
     * empty default after a clear.
     */
    var bookingFlowState = BookingFlowState()
        private set

    data class BookingFlowState(
        val newAppointmentId: String? = null,
        val bookingFlowCompleted: Boolean = false,
        val newAppointmentsList: List<AppointmentInfo>? = null
    ) {
        data class AppointmentInfo(
            val id: String,
            val isBookedOnAndroid: Boolean,
            val isPaid: Boolean
        )

        /**
         * Counts the other appointments that were booked on Android and paid, leaving out the new
         * one. For example, four listed, one of them the new id and one unpaid, gives 2.
         */
        fun countNewAppointments(): Int? = if (bookingFlowCompleted && newAppointmentsList != null && newAppointmentId != null) {
            newAppointmentsList.count { it.id != newAppointmentId && it.isBookedOnAndroid && it.isPaid }
        } else {
            null
        }
    }

    fun evaluateReviewEligibility(bookingFlowState: BookingFlowState) {
        this.bookingFlowState = bookingFlowState
        if (!bookingFlowState.bookingFlowCompleted || bookingFlowState.newAppointmentsList == null || bookingFlowState.newAppointmentId == null) {
            return
        }

        val daysSinceLastNpsShowing = Duration.between(
            inAppReviewStore.lastNpsShowingDate.atStartOfDay(),
            LocalDate.now().atStartOfDay()
        ).toDays()

        // Example: with a threshold of 3 and an NPS shown 3 days ago, 3 <= 3, so no review is
        // offered and the stored state is cleared.
        if (daysSinceLastNpsShowing <= daysBetweenNPSForReviewPopUp.value) {
            Timber.d("Not showing in-app review because NPS was shown less than ${daysBetweenNPSForReviewPopUp.value} days ago")
            clearBookingFlowState()
            return
        }

        val isGuest = (authFeature.state as AuthorizationFeature.State).state is AuthorizationFeature.State.AuthState.SignedOut

        val needsToShowInterstitial = isGuest.not()
                && inAppReviewStore.isLoveItClicked.not()
                && run {
            val numBooked = bookingFlowState.countNewAppointments() ?: 0
            inAppReviewStore.interstitialBookingCount.run {
                val minNewBookingToShowInterstitial = FeatureConfig.interstitialBookingCount.get(configProvider)

                // With no stored count, the user needs at least the minimum. Example: minimum 2,
                // stored 1 and 3 booked gives 3 - 1 = 2, which is not above 2, so no interstitial.
                if (this == null) {
                    numBooked >= minNewBookingToShowInterstitial
                } else {
                    numBooked - this > minNewBookingToShowInterstitial
                }
            }
        }

        if (needsToShowInterstitial) {
            inAppReviewHeadlessInputs.tryEmit(InAppReviewHeadless.Input.ShouldShowInterstitial)
        } else if (isGuest.not() && inAppReviewStore.isLoveItClicked) {
            // Once "love it" was clicked, the review flow is offered on every N-th new booking
            val newBookingCount: Int = (bookingFlowState.countNewAppointments() ?: 0) - (inAppReviewStore.interstitialBookingCount ?: 0)

            // The divisor is floored at 1 to avoid division by zero. Example: 6 counted, 2 stored
            // and N = 2 gives 4 % 2 == 0, so the review flow is offered; a difference of 0 also
            // matches.
            if (newBookingCount % FeatureConfig.interstitialSinceDirectFlow.get(configProvider).coerceAtLeast(1) == 0L) {
                inAppReviewHeadlessInputs.tryEmit(InAppReviewHeadless.Input.ShouldShowInAppReviewFlow)
            }
        }
    }

    fun showInAppReview() {
        clearBookingFlowState()
        Timber.d("GooglePlay in app review requested")
        analytics.trackName("InAppReview requested")
        // The first callback records a no-resumed-activity failure, and the second starts the
        // review request with the given activity.
        currentActivityWatcher.callWithActivityOr(
            true,
            ShowInAppReviewNoResumedActivity(
                this
            ),
            ShowInAppReviewRequest(
                this
            )
        )
    }

    fun clearBookingFlowState() {
        // An empty state resets bookingFlowState and returns at the first check, because
        // bookingFlowCompleted is false.
        evaluateReviewEligibility(BookingFlowState())
    }
}
