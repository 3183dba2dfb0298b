package com.privovik.squire.screens.account

import com.privovik.squire.ribs.idleClock
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.privovik.squireui.openDrawer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import backend.obj
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.privovik.squire.data.migration.Customer
import java.time.Instant
import java.time.temporal.ChronoUnit
import android.widget.TextView
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squireui.inputs.LabeledInput
import com.privovik.squireui.openDrawer
import com.privovik.squireui.inputs.VerificationCodeTextfield
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import androidx.test.core.app.ApplicationProvider
import com.privovik.common.remoteconfig.OverridableConfigProvider

/**
 * The profile's "delete account": the customer picks disable or delete, confirms, and the backend disables or deletes
 * the user; a disabled customer who signs in again is shown the account-disabled screen.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the app starts after AppHarness has pointed it at the backend
class AccountJobsTest {

    /** The app started against a fresh backend, account deletion switched on (the flag's override, as the debug panel sets it). */
    private fun start(): AppHarness {
        val app = AppHarness()
        ApplicationProvider.getApplicationContext<SquireApp>()
        SquireApp.scope.getInstance(OverridableConfigProvider::class.java).apply {
            setEnabled(true)
            sharedPreferences.edit().putBoolean("delete-disable-account", true).commit()
        }
        return app.start()
    }

    @Test
    fun disableAccount() {
        val app = start()
        try {
            signIn(app)
            deleteOrDisable(app, "disableOption")
            val customer = app.server.store.customers["cust-1"]!!
            // disabled at the backend, which ends its sessions; the app is signed out
            assertTrue(app.idleClock(10) { customer.get("disabledAt") != null && !app.server.store.sessions.containsValue("cust-1") })
            assertTrue(app.idleClock(70) { app.view("buttonSignIn") != null })
        } finally {
            app.stop()
        }
    }

    /**
     * A guest who looked a reservation up signs in (the KYC sign-in by phone code); the backend's answer says the
     * account is disabled, and the account-disabled screen tells so; its restore button writes to support.
     */
    @Test
    fun signInToDisabledAccountShowsItDisabled() {
        val app = AppHarness()
        try {
            val code = seedAppointment(app)
            app.server.store.customers["cust-1"]!!.addProperty("disabledAt", backend.iso(Instant.now()))
            ApplicationProvider.getApplicationContext<SquireApp>()
            SquireApp.scope.getInstance(OverridableConfigProvider::class.java).apply {
                setEnabled(true)
                listOf("delete-disable-account", "restore-disabled-account").forEach { sharedPreferences.edit().putBoolean(it, true).commit() }
            }
            // not the first launch (the first one waits for the install referrer before the shops show), and the
            // customer known from an earlier sign-in (kept after signing out)
            SquireApp.scope.getInstance(SharedPreferences::class.java).edit().putBoolean("launched", true).commit()
            SquireApp.scope.getInstance(CurrentCustomerV3Repository::class.java).updateCustomer(Customer().apply {
                id = "cust-1"; userId = "user-1"; firstName = "Alex"; lastName = "Kim"; phone = "+12125550123"; email = "alex.kim@example.com"
            })
            app.start()
            check(app.idleClock(20) { app.view("buttonLookup") != null }) { "no lookup: ${app.texts()}" }
            tap(app.view("buttonLookup")!!)
            check(app.idleClock(10) { app.view("fieldVerificationCode") != null })
            (app.view("fieldVerificationCode") as VerificationCodeTextfield).input.setText(code)
            check(app.idleClock(20) { app.view("buttonSignIn") != null }) { "no sign-in: ${app.texts()}" }
            tap(app.view("buttonSignIn")!!)
            check(app.idleClock(10) { app.texts().contains("Button continue with: 0123") }) { "no KYC sign-in: ${app.texts()}" }
            app.clickText("Button continue with: 0123")
            check(app.idleClock(10) { app.server.store.codes["cust-1|phone"] != null }) { "no code sent: ${app.texts()}" }
            check(app.idleClock(10) { app.view("fieldVerificationCode") != null }) { "no code field: ${app.texts()}" }
            (app.view("fieldVerificationCode") as VerificationCodeTextfield).input.setText(app.server.store.codes["cust-1|phone"]!!)
            assertTrue(app.texts().toString(), app.idleClock(10) { app.view("restoreButton") != null })
            assertTrue((app.view("description") as TextView).text.contains("Alex Kim"))

            // restore: an e-mail to support (a mail app on the phone) naming the customer
            shadowOf(app.activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "mail.Compose" } })
            tap(app.view("restoreButton")!!)
            check(app.idleClock(5) { shadowOf(app.activity).peekNextStartedActivity() != null }) { "no mail written" }
            val mail = shadowOf(app.activity).nextStartedActivity
            assertEquals(listOf("support@localhost"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
            assertEquals("Support email user text: cust-1", mail.getStringExtra(Intent.EXTRA_TEXT))
        } finally {
            app.stop()
        }
    }

    /** An appointment of cust-1 at shop-1 two days ahead; its confirmation code. */
    private fun seedAppointment(app: AppHarness): String {
        val store = app.server.store
        val id = store.newId("appt")
        val appointment = obj(
            "id" to id, "shopId" to "shop-1", "barberId" to "barber-1", "customerId" to "cust-1",
            "dateTime" to backend.iso(Instant.now().plus(2, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS)),
            "services" to listOf("svc-1"), "tipAmount" to 0, "fee" to 0, "status" to 0, "paymentStatus" to "Paid",
            "confirmationCode" to store.confirmationCode(), "createdAt" to backend.iso(Instant.now()), "updatedAt" to backend.iso(Instant.now())
        )
        store.appointments[id] = appointment
        return appointment.get("confirmationCode").asString
    }

    /** Clicks the view, or the inner view its click listener sits on (the app's buttons hand it to an inner button). */
    private fun tap(view: View): Boolean = when {
        view.hasOnClickListeners() -> view.performClick()
        view is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it)) }
        else -> false
    }

    @Test
    fun deleteAccount() {
        val app = start()
        try {
            signIn(app)
            deleteOrDisable(app, "deleteOption")
            assertTrue(app.idleClock(10) { app.server.store.customers["cust-1"] == null })
            assertTrue(app.idleClock(70) { app.view("buttonSignIn") != null })
        } finally {
            app.stop()
        }
    }

    /** Profile → delete account → the option → continue → the action button. */
    private fun deleteOrDisable(app: AppHarness, option: String) {
        app.openDrawer()
        app.view("viewProfile")!!.performClick()
        check(app.idleClock(5) { app.view("deleteAccount") != null }) { "no profile: ${app.texts()}" }
        app.view("deleteAccount")!!.performClick()
        check(app.idleClock(5) { app.view(option) != null }) { "no type selection: ${app.texts()}" }
        app.view(option)!!.performClick()
        app.idleClock(1) { false }
        app.view("continueButton")!!.performClick()
        check(app.idleClock(5) { app.view("actionButton") != null }) { "no action screen: ${app.texts()}" }
        app.view("actionButton")!!.performClick()
    }


    /** Signs the seed's customer (cust-1) in from the home screen: e-mail, then the code the backend sent. */
    private fun signIn(app: AppHarness) {
        enterEmailCode(app)
        check(app.idleClock(15) { app.view("buttonMenu") != null }) { "not signed in: ${app.texts()}" }
    }

    private fun enterEmailCode(app: AppHarness) {
        check(app.idleClock(20) { app.view("buttonSignIn") != null }) { "home screen not shown" }
        app.server.store.codes.remove("cust-1|email")
        app.view("buttonSignIn")!!.performClick()
        check(app.idleClock(5) { app.view("signInButton") != null }) { "auth home not shown" }
        app.view("signInButton")!!.performClick()
        check(app.idleClock(5) { app.view("emailInput") != null }) { "e-mail sign-in not shown" }
        val input = app.view("emailInput") as LabeledInput
        input.editText.setText("alex.kim@example.com")
        app.idleClock(1) { false }
        input.acceptButton.performClick()
        check(app.idleClock(10) { app.server.store.codes["cust-1|email"] != null }) { "no code sent" }
        (app.view("fieldVerificationCode") as VerificationCodeTextfield).input.setText(app.server.store.codes["cust-1|email"]!!)
    }
}
