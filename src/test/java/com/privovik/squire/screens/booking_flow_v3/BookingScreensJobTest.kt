package com.privovik.squire.screens.booking_flow_v3

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.terrakok.cicerone.Router
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.android.screens.Screens
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowFragment
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseServiceFragment
import com.privovik.squire.utils.mvu.FlowNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import toothpick.Toothpick

/**
 * The booking's choose-location, choose-barber and choose-service screens, each job driven by the screen's own views:
 * searching the shops, directions to a shop, a barber's Instagram sheet and a passcode barber's unlock, and the
 * services' retry, info, reset and categories.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class BookingScreensJobTest {
    companion object {
        lateinit var harness: AppHarness
        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }
    }

    /** Runs [job] in a fresh app; the next test's backend is made (and the app pointed at it) when it ends. */
    private fun withApp(job: (AppHarness) -> Unit) {
        val app = harness.start()
        try {
            job(app)
        } finally {
            app.stop()
            System.clearProperty("squire.location")
            harness = AppHarness()
        }
    }

    /** The booking's location list, opened as the home's booking entry does; gives the booking's view. */
    private fun openBooking(app: AppHarness): () -> View? {
        until(app) { app.texts().contains("brooklyn") }
        val root = Toothpick.openScope("com.privovik.squire.ribs.root.Root")
        root.getInstance(Router::class.java, FlowNavigation::class.java.canonicalName)
            .navigateTo(Screens.BookingV3.create(root, BookingFlowArgs.NoLocationSelected(false)))
        val booking = { (app.activity as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is BookingFlowFragment }?.view }
        until(app) { booking()?.let { app.texts(it).contains("midtown") } == true }
        return booking
    }

    /** The row (list item) of [root] that shows [text] and holds a view [idName]. */
    private fun rowView(app: AppHarness, root: View, text: String, idName: String): View {
        var row: View = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()
        while (app.view(idName, row) == null) row = row.parent as View
        return app.view(idName, row)!!
    }

    /** Lets an activity of another app take VIEW intents of [scheme]. */
    private fun installViewer(app: AppHarness, pkg: String, scheme: String) {
        val component = ComponentName(pkg, "$pkg.ViewActivity")
        shadowOf(app.activity.packageManager).run {
            addActivityIfNotPresent(component)
            addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
        }
    }

    /** With more than four shops, the search chip opens the search; the chosen result's shop leads the list. */
    @Test
    fun searchShops() = withApp { app ->
        for (name in listOf("Harlem", "Soho", "Astoria")) {
            app.server.store.shops["shop-$name"] = app.server.store.shops["shop-1"]!!.deepCopy().apply {
                addProperty("id", "shop-$name"); addProperty("name", "Sharp & Co $name"); addProperty("alias", name.lowercase())
            }
        }
        val booking = openBooking(app)
        until(app) { app.texts(booking()!!).contains("Search") }
        assertTrue(app.view("searchButtonLayout")!!.performClick())
        until(app) { app.view("searchInput") != null }
        (app.view("searchInput") as EditText).setText("brook")
        until(app) { app.texts().contains("Sharp & Co Brooklyn") }
        assertTrue(tap(app, "Sharp & Co Brooklyn"))

        // The search closes; its chip shows the search and brooklyn leads the list
        until(app) { app.view("searchInput") == null && app.texts(booking()!!).take(4).containsAll(listOf("Sharp & Co Brooklyn", "brooklyn")) }
        assertEquals("Sharp & Co Brooklyn", app.texts(app.view("search")!!).single())
    }

    /** A shop row's directions button starts the maps app's turn-by-turn navigation to the shop's address. */
    @Test
    fun directions() = withApp { app ->
        System.setProperty("squire.location", "40.7359,-73.9911")
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        installViewer(app, "com.google.android.apps.maps", "google.navigation")
        val booking = openBooking(app)
        val directions = rowView(app, booking()!!, "brooklyn", "shopDirections")
        var started: Intent? = null
        // (the position comes once the screen is shown; until then the button does nothing)
        until(app) { directions.performClick(); started = shadowOf(app.activity).nextStartedActivity; started != null }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("google.navigation:q=120+Bedford+Ave%2C+Brooklyn%2C+NY+11249", started!!.dataString)
    }

    /**
     * A barber's info button opens the Instagram sheet ("see more" opens the profile); the passcode barber opens the
     * unlock sheet, and the right code picks him: his services follow.
     */
    @Test
    fun barberInstagramAndUnlock() = withApp { app ->
        installViewer(app, "com.example.browser", "https")
        val booking = openBooking(app)
        assertTrue(tap(app, "midtown", booking()!!))
        until(app) { app.texts().containsAll(listOf("Marcus Hale", "Theo Grant")) }

        assertTrue(rowView(app, booking()!!, "Marcus Hale", "barberInfo").performClick())
        until(app) { app.view("seeMore") != null }
        assertTrue(app.texts().contains("marcus.cuts"))
        assertTrue(app.view("seeMore")!!.performClick())
        var started: Intent? = null
        until(app) { started = shadowOf(app.activity).nextStartedActivity; started != null }
        assertEquals("https://instagram.com/_u/marcus.cuts", started!!.dataString)
        assertTrue(app.view("closeView")!!.performClick())
        until(app) { app.view("seeMore") == null }

        assertTrue(tap(app, "Theo Grant"))
        until(app) { app.view("codeInput") != null }
        (app.view("codeInput") as EditText).setText("4321")
        until(app) { app.view("validateButton")!!.isEnabled }
        assertTrue(app.view("validateButton")!!.performClick())
        until(app) { app.view("codeInput") == null && app.texts().contains("Hot towel shave") }
    }

    /**
     * The services: a failed load shows the error and its retry loads them; a service's info button shows it in the
     * info widget; a chosen service becomes the main one, and tapping it again resets the choice.
     */
    @Test
    fun servicesRetryInfoAndReset() = withApp { app ->
        val booking = openBooking(app)
        assertTrue(tap(app, "midtown", booking()!!))
        until(app) { app.texts().containsAll(listOf("Marcus Hale", "Theo Grant")) }
        app.server.store.barbers["barber-1"]!!.addProperty("shopId", "shop-2")   // his services' load fails (404)
        assertTrue(tap(app, "Marcus Hale"))
        until(app) { app.view("retry") != null }
        app.server.store.barbers["barber-1"]!!.addProperty("shopId", "shop-1")
        assertTrue(app.view("retry")!!.performClick())
        until(app) { app.view("retry") == null && app.texts().containsAll(listOf("Haircut", "Beard trim")) }

        assertTrue(rowView(app, booking()!!, "Beard trim", "service_info").performClick())
        until(app) { app.texts(app.view("serviceWidget")!!).containsAll(listOf("Beard trim", "Shape and line-up", "$25")) }

        assertTrue(tap(app, "Haircut"))
        until(app) { app.view("service") != null }   // the main service row
        assertTrue((app.view("service")!!.parent as View).performClick())
        until(app) { app.view("service") == null }
        val services = (app.activity as FragmentActivity).supportFragmentManager.fragments.flatMap { all(it) }.single { it is BookingChooseServiceFragment }
        assertEquals(listOf("Haircut", "Beard trim"), app.texts(app.view("list", services.view!!)!!).filter { it == "Haircut" || it == "Beard trim" })
    }

    /** With categories, the category row opens the filter with every category; one chosen there leaves its services. */
    @Test
    fun serviceCategories() = withApp { app ->
        fun category(id: String, name: String) = JsonArray().apply { add(JsonObject().apply { addProperty("id", id); addProperty("name", name) }) }
        app.server.store.services["svc-1"]!!.add("categories", category("cat-hair", "Hair"))
        app.server.store.services["svc-2"]!!.add("categories", category("cat-beard", "Beard"))
        val booking = openBooking(app)
        assertTrue(tap(app, "midtown", booking()!!))
        until(app) { app.texts().contains("Marcus Hale") }
        assertTrue(tap(app, "Marcus Hale"))
        until(app) { app.texts().containsAll(listOf("All categories", "Haircut", "Beard trim")) }

        assertTrue(tap(app, "All categories", app.view("filter")!!))
        until(app) { app.view("animatableCategoriesFilterView")?.let { app.texts(it) } == listOf("All categories", "Hair", "Beard") }
        // expanded once laid out, so its header row's chevron turns up
        until(app) { app.view("icon", app.view("animatableCategoriesFilterView")!!)?.rotation == -180f }
        assertTrue(tap(app, "Beard", app.view("animatableCategoriesFilterView")!!))
        until(app) { app.view("animatableCategoriesFilterView") == null && app.texts().contains("Beard") && !app.texts().contains("Haircut") }
        assertTrue(app.texts().contains("Beard trim"))
    }

    /** A service's info, shown by its info button, is hidden again by a tap on the list outside the info icons. */
    @Test
    fun serviceInfoHidden() = withApp { app ->
        val booking = openBooking(app)
        assertTrue(tap(app, "midtown", booking()!!))
        until(app) { app.texts().contains("Marcus Hale") }
        assertTrue(tap(app, "Marcus Hale"))
        until(app) { app.texts().containsAll(listOf("Haircut", "Beard trim")) }
        assertTrue(rowView(app, booking()!!, "Beard trim", "service_info").performClick())
        until(app) { app.view("serviceWidget")?.let { app.texts(it) }?.contains("Shape and line-up") == true }

        // a tap between the two services' cards, given to the window as the screen gets it
        val list = rowView(app, booking()!!, "Beard trim", "list")
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            assertTrue(app.activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + list.width / 2f, at[1] + list.height / 2f, 0)))
        }
        until(app) { app.view("serviceWidget") == null }
    }

    /** With the phone's position known, "Nearby" turns on: the shops come nearest first. */
    @Test
    fun nearbyToggle() = withApp { app ->
        System.setProperty("squire.location", "40.7081,-73.9571")   // in Brooklyn
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val booking = openBooking(app)
        assertTrue(app.view("nearbyButtonLayout")!!.performClick())
        until(app) { (app.view("nearby", booking()!!) as Checkable).isChecked && app.texts(booking()!!).firstOrNull { it == "brooklyn" || it == "midtown" } == "brooklyn" }
    }

    /** The map row's map opens on a tap; there a shop's marker puts that shop on the map's location card. */
    @Test
    fun markerClick() = withApp { app ->
        val booking = openBooking(app)
        until(app) { app.view("googleMapView", booking()!!) != null }
        var map: GoogleMap? = null
        (app.view("googleMapView", booking()!!) as MapView).getMapAsync { map = it }
        until(app) { map?.markers?.size == 2 }
        // (the first tap opens the map; once open, the marker's tap is the shop's)
        until(app) {
            map!!.performMarkerClick(map!!.markers.single { it.position.latitude == 40.7197 })   // brooklyn's
            app.view("locationInfoHolder", booking()!!)?.let { app.texts(it) }?.contains("brooklyn") == true
        }
    }

    /** A marker's tap opens the map over the booking; back puts it back in the list, and a further back leaves the booking. */
    @Test
    fun mapBack() = withApp { app ->
        val booking = openBooking(app)
        until(app) { app.view("googleMapView", booking()!!) != null }
        val live = app.view("googleMapView", booking()!!) as MapView
        val mapRoot = live.parent as View
        val row = mapRoot.parent
        var map: GoogleMap? = null
        live.getMapAsync { map = it }
        until(app) { map?.markers?.size == 2 }
        map!!.performMarkerClick(map!!.markers.first())
        until(app) { mapRoot.parent === booking() && live.alpha == 1f }   // open: the live map in the booking's view

        app.activity.onBackPressed()
        until(app) { mapRoot.parent === row }
        assertTrue(booking() != null)
        app.activity.onBackPressed()
        until(app) { booking() == null && app.texts().contains("brooklyn") }
    }

    /** The open map dragged to Brooklyn offers "Search this area"; its tap loads the shops around there: brooklyn leads the list. */
    @Test
    fun searchThisArea() = withApp { app ->
        val booking = openBooking(app)
        until(app) { app.view("googleMapView", booking()!!) != null }
        val live = app.view("googleMapView", booking()!!) as MapView
        var map: GoogleMap? = null
        live.getMapAsync { map = it }
        until(app) { map?.markers?.size == 2 }
        map!!.performClick(map!!.cameraPosition.target)
        until(app) { (live.parent as View).parent === booking() && live.alpha == 1f }   // open

        map!!.performGesture(CameraUpdateFactory.newLatLngZoom(LatLng(40.7081, -73.9571), 12f))
        until(app) { app.view("searchThisArea", booking()!!) != null }
        assertTrue(app.view("searchThisArea", booking()!!)!!.performClick())
        until(app) { app.view("searchThisArea", booking()!!) == null && app.texts(booking()!!).firstOrNull { it == "brooklyn" || it == "midtown" } == "brooklyn" }
    }

    private fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
}
