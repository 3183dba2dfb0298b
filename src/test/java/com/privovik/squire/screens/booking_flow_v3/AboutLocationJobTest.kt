/*
 * Seeds shop-2 with three photos, starts the app and pushes the booking flow onto the root's flow
 * router. It then works the location row's info button and the sheet's "choose location" button.
 * Between steps, until polls the looper until the expected views appear. The harness is the only
 * shared state.
 */
package com.privovik.squire.screens.booking_flow_v3

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.android.screens.Screens
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowFragment
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import com.privovik.squire.utils.mvu.FlowNavigation
import com.privovik.squireui.buttons.PrimaryButton
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import toothpick.Toothpick

/**
 * The booking's location list: a shop row's info button opens the shop's "about" sheet (its name and photos); the
 * sheet's "choose location" picks that shop, the sheet closes and the flow goes on to the shop's barbers.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class AboutLocationJobTest {
    companion object {
        lateinit var harness: AppHarness
        /**
         * Built once for the class, before any app starts, so the backend is ready when the app
         * first reads it.
         */
        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }
    }

    @Test
    fun chooseLocationFromAboutSheet() {
        // brooklyn's three photos, shown by the sheet in its grid
        harness.server.store.shops["shop-2"]!!.add("photos", backend.arr((1..3).map { backend.obj("id" to "p$it", "url" to "http://127.0.0.1/p$it.jpg", "thumbnail" to "http://127.0.0.1/p$it-t.jpg") }))
        val app = harness.start()
        try {
            until(app) { app.texts().contains("brooklyn") }
            val root = Toothpick.openScope("com.privovik.squire.ribs.root.Root")
            root.getInstance(Router::class.java, FlowNavigation::class.java.canonicalName)
                .navigateTo(Screens.BookingV3.create(root, BookingFlowArgs.NoLocationSelected(false)))
            // Looked up anew on each call: it is null until the booking fragment is attached.
            val booking = { (app.activity as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is BookingFlowFragment }?.view }
            // Only the booking fragment's texts count, so the home's own "brooklyn" cell
            // underneath cannot satisfy the wait.
            until(app) { booking()?.let { app.texts(it).contains("brooklyn") } == true }

            // the "brooklyn" row's info button
            var row: View = ArrayList<View>().also { booking()!!.findViewsWithText(it, "brooklyn", View.FIND_VIEWS_WITH_TEXT) }.first()
            // Climbs from the "brooklyn" text to the first ancestor that holds a locationInfo
            // view, which is the shop's row.
            while (app.view("locationInfo", row) == null) row = row.parent as View
            assertTrue(app.view("locationInfo", row)!!.performClick())

            until(app) { app.view("actionChooseLocation") != null }
            // the sheet's title: the shop's alias
            val sheet = app.view("actionChooseLocation")!!.parent as View
            // Three children means the three seeded photos have been laid out.
            until(app) { (app.view("title", sheet) as? TextView)?.text?.toString() == "brooklyn" && (app.view("list", sheet) as RecyclerView).childCount == 3 }
            // PrimaryButton takes the click on its inner button.
            assertTrue((app.view("actionChooseLocation") as PrimaryButton).button.performClick())
            // The sheet being gone and shop-2's barbers being listed show the flow moved on.
            until(app) { app.view("actionChooseLocation") == null && app.texts().containsAll(listOf("Lena Park", "Omar Reyes")) }
        } finally {
            // Runs even when an until times out.
            app.stop()
        }
    }
}
