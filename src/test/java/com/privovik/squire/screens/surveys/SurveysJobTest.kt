package com.privovik.squire.screens.surveys

import com.privovik.squire.ribs.idleClock
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import backend.obj
import com.google.gson.JsonObject
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.migration.Customer
import com.privovik.squire.screens.booking_flow_v3.book
import com.privovik.squire.screens.booking_flow_v3.signInByPhoneCode
import com.privovik.squire.screens.booking_flow_v3.toConfirmation
import com.privovik.squire.screens.booking_flow_v3.until
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse.ProfileState
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The customer NPS survey: a signed-in customer whose reservation is loaded at start (the count of its appointments reaches
 * the survey threshold) is shown the backend's survey campaign; a score and a comment go back to the backend.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the app starts after AppHarness has pointed it at the backend
class SurveysJobTest {
    @Test
    fun npsSurveyAnswerReachesTheBackend() {
        val app = AppHarness()
        try {
            // three appointments (the survey flag's default count), the reservation answered with all of them
            signIn(app, List(3) { seedAppointment(app, it + 2L) }.first().get("confirmationCode").asString)
            app.start()
            check(app.idleClock(30) { surveySheet(app) != null }) { "no survey shown: ${app.texts()}" }

            val sheet = surveySheet(app)!!
            assertTrue(texts(sheet).contains("How likely are you to recommend us to a friend?"))
            assertTrue(click(sheet, "9"))
            // the open question's step (its placeholder layout holds no question text)
            check(app.idleClock(5) { sheet.findViewById<View>(id(app, "surveySubmit"))?.isShown == true })
            edit(sheet)!!.setText("More chairs")
            tap(sheet.findViewById(id(app, "surveySubmit"))!!)

            assertTrue(app.idleClock(10) { app.server.store.surveyResponses.isNotEmpty() })
            val answers = app.server.store.surveyResponses.single().getAsJsonArray("answers").map { it.asJsonObject }
            assertEquals(listOf("9", "More chairs"), answers.map { it.get("answer").asString })
            assertTrue(app.idleClock(5) { surveySheet(app) == null })   // the sheet leaves once answered
        } finally {
            app.stop()
        }
    }

    @Test
    fun surveyAfterBookingClosedWithBackGivesTheThankYou() {
        val app = AppHarness().start()
        try {
            val sheet = bookUntilSurvey(app)
            sheet.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            sheet.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            thankYouToHome(app)
        } finally {
            app.stop()
        }
    }

    @Test
    fun surveyAfterBookingAnsweredGivesTheThankYou() {
        val app = AppHarness().start()
        try {
            val sheet = bookUntilSurvey(app)
            assertTrue(click(sheet, "9"))
            check(app.idleClock(5) { sheet.findViewById<View>(id(app, "surveySubmit"))?.isShown == true })
            tap(sheet.findViewById(id(app, "surveySubmit"))!!)
            thankYouToHome(app)
            assertEquals("9", app.server.store.surveyResponses.single().getAsJsonArray("answers")[0].asJsonObject.get("answer").asString)
        } finally {
            app.stop()
        }
    }

    /**
     * From the app's start, cust-1 (one earlier visit) books at shop-2 (BookingJobTest's booking); right after checkout
     * the survey opens (the booking's reservation holds two appointments, counted with the new one: the default count).
     */
    private fun bookUntilSurvey(app: AppHarness): View {
        seedAppointment(app, -3)
        until(app) { app.texts().contains("brooklyn") }
        signInByPhoneCode(app)
        toConfirmation(app)
        until(app) { app.texts().contains("Visa •••• 4242") }
        book(app)
        until(app, 30) { surveySheet(app) != null }
        val sheet = surveySheet(app)!!
        assertTrue(texts(sheet).contains("How likely are you to recommend us to a friend?"))
        return sheet
    }

    /** The survey gone, the thank-you shows the booking's confirmation code; closed, the home lists the appointment. */
    private fun thankYouToHome(app: AppHarness) {
        until(app) { surveySheet(app) == null && app.texts().contains("Appointment confirmed") }
        val booked = app.server.store.appointments.values.single { it.get("shopId").asString == "shop-2" }
        assertTrue(app.texts().contains(booked.get("confirmationCode").asString))
        assertTrue(app.view("close")!!.performClick())
        until(app) { !app.texts().contains("Appointment confirmed") && app.texts().containsAll(listOf("1 upcoming", "Sharp & Co Brooklyn", "Lena Park")) }
    }

    /** An appointment of cust-1 at shop-1, [days] ahead (a past visit if negative). */
    private fun seedAppointment(app: AppHarness, days: Long): JsonObject {
        val store = app.server.store
        val id = store.newId("appt")
        val at = Instant.now().plus(days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS)
        return obj(
            "id" to id, "shopId" to "shop-1", "barberId" to "barber-1", "customerId" to "cust-1",
            "dateTime" to backend.iso(at), "services" to listOf("svc-1"), "tipAmount" to 0, "fee" to 0, "status" to 0,
            "paymentStatus" to "Paid", "card" to store.cards["cust-1"]?.firstOrNull(),
            "confirmationCode" to store.confirmationCode(), "createdAt" to backend.iso(Instant.now()),
            "updatedAt" to backend.iso(Instant.now())
        ).also { store.appointments[id] = it }
    }

    /** cust-1 signed in as the app's sign-in ends: a backend session and the customer's reservation code. */
    private fun signIn(app: AppHarness, code: String) {
        RuntimeEnvironment.getApplication()
        val token = app.server.store.newSession("cust-1")
        val customer = Customer().apply {
            id = "cust-1"; userId = "user-1"; firstName = "Alex"; lastName = "Kim"
            phone = "+12125550123"; email = "alex.kim@example.com"; phoneVerified = true; emailVerified = true
        }
        SquireApp.scope.getInstance(AuthorizationFeature::class.java).accept(
            AuthorizationFeature.Wish.SignedInFromScratch(token, customer, code, ProfileState(ProfileState.Code.COMPLETE, emptyList(), customer))
        )
    }


    /** The survey sheet's view (a dialog of its own window). */
    private fun surveySheet(app: AppHarness): View? {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((app.activity as FragmentActivity).supportFragmentManager).filterIsInstance<SurveysFragment>().firstOrNull()
            ?.bottomSheetDialog?.window?.decorView?.takeIf { it.isShown }
    }

    private fun id(app: AppHarness, name: String) = app.activity.resources.getIdentifier(name, "id", app.activity.packageName)

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun edit(v: View): EditText? = when {
        !v.isShown -> null
        v is EditText -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { edit(v.getChildAt(it)) }
        else -> null
    }

    /** Clicks the shown view with the text (or its first clickable ancestor). */
    private fun click(root: View, text: String): Boolean {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(root) ?: return false
        while (!v.isClickable && v.parent is View) v = v.parent as View
        return v.performClick()
    }

    /** Clicks the view, or the inner view its click listener sits on (the app's buttons hand it to an inner button). */
    private fun tap(view: View): Boolean = when {
        view.hasOnClickListeners() -> view.performClick()
        view is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it)) }
        else -> false
    }
}
