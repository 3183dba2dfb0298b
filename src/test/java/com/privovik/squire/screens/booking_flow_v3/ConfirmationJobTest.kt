package com.privovik.squire.screens.booking_flow_v3

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The booking confirmation's sheets (BookingJobTest's steps to reach it): the taxes-and-fees breakdown.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // each test's app starts after its AppHarness has pointed it at the backend
class ConfirmationJobTest {

    private fun start(): AppHarness {
        val app = AppHarness()
        RuntimeEnvironment.getApplication()
        return app.start()
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Scrolls the confirmation's list to its end (the summary with "add code" and the taxes row). */
    private fun toEnd(app: AppHarness) {
        val list = all(app.activity.window.decorView).last { it is RecyclerView && it.isShown && it.resources.getResourceEntryName(it.id) == "list" } as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
    }

    /** A guest's confirmation: the taxes-and-fees row opens its sheet, with taxes, fees and their sum. */
    @Test
    fun taxesAndFees() {
        val app = start()
        try {
            until(app) { app.texts().contains("brooklyn") }
            toConfirmation(app)
            // the row (and the total) shows once a payment method is chosen: a guest has none chosen at first
            until(app) { tap(app, "Payment pay in person") }
            until(app) { toEnd(app); tap(app, "Taxes n fees") }
            until(app) { app.texts().containsAll(listOf("Taxes", "Fees")) }
        } finally {
            app.stop()
        }
    }
}
