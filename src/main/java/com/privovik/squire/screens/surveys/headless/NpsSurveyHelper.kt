/*
 * Decides when to ask the headless surveys for the customer NPS survey. Every entry point goes
 * through handleSessionState, which stores the new state before checking that the splash screen is
 * gone and that enough new appointments were counted. Once both hold, it emits one request and
 * clears the splash flag.
 */
package com.privovik.squire.screens.surveys.headless

import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.android.app.FeatureConfig
import com.privovik.surveys.headless.SurveysHeadless
import javax.inject.Inject
import timber.log.Timber

class NpsSurveyHelper @Inject constructor(
    private val configProvider: ConfigProvider,
    private val surveysHeadlessInputs: SurveysHeadless.Inputs
) {

    // Remote-configured threshold, never below 1
    private val _appointmentsCountBeforeNPS by lazy {
        // Read once on first use. A configured 0 or a negative value becomes 1, while 3 stays 3.
        FeatureConfig.npsAppointmentCount.get(configProvider).takeIf { it >= 1L } ?: 1L
    }

    var sessionState: SessionState = SessionState()
        private set

    fun handleSessionState(sessionState: SessionState) {
        this.sessionState = sessionState

        if (!sessionState.splashScreenRemoved) {
            Timber.d("Splash screen is not removed yet")
            return
        }

        val newAppointmentsCounts = sessionState.newAppointmentsCounts
        if (newAppointmentsCounts == null) {
            Timber.d("New appointments count is not set yet")
            return
        }

        // With a threshold of 2, a count of 1 returns here and a count of 2 goes on to the
        // request.
        if (newAppointmentsCounts < _appointmentsCountBeforeNPS) {
            Timber.d("New appointments count ${this.sessionState.newAppointmentsCounts} is less than $_appointmentsCountBeforeNPS")
            return
        }

        surveysHeadlessInputs.inputs.tryEmit(
            SurveysHeadless.Input.RequestSurvey(
                "customer_nps"
            )
        )
        // This re-run stops at the splash guard, so only one request is made until some caller
        // passes splashScreenRemoved as true again.
        handleSessionState(
            this.sessionState.copy(
                splashScreenRemoved = false
            )
        )
    }

    /**
     * A new booking's reservation was loaded: it counts as one more new appointment of this
     * session, and the survey check runs again with it.
     */
    fun markLastReservationAsCompleted(appointment: Appointment.Booked) {
        Timber.d("Reservation of appointment ${appointment.id} completed")
        // A count that is still null starts from 0, so the first booking makes it 1.
        handleSessionState(
            sessionState.copy(newAppointmentsCounts = (sessionState.newAppointmentsCounts ?: 0) + 1)
        )
    }

    /**
     * The customer was loaded at launch: the survey check runs with the session state known so far.
     */
    fun onAppLaunched() {
        handleSessionState(sessionState)
    }

    data class SessionState(
        val newAppointmentsCounts: Int? = null,
        val splashScreenRemoved: Boolean = false
    )
}
