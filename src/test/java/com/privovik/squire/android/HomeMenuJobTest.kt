package com.privovik.squire.android

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.ribs.signIn
import com.privovik.squireui.openDrawer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home screen's menu: its Terms row opens the terms page in the app's web view screen. */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class HomeMenuJobTest {

    @Test
    fun termsRowOpensTheTermsPage() {
        val app = harness.start()
        signIn(app)   // the menu is the signed-in customer's
        app.openDrawer()
        assertTrue(app.view("menuTerms")!!.performClick())

        assertTrue(app.texts().toString(), app.idleUntil(10) { "Main view terms of service" in app.texts() })
        assertEquals("https://app.example/terms/", shadowOf(webView(app.activity.window.decorView)).lastLoadedUrl)

        // Back: the home under the page is the one left, shops and all
        app.activity.onBackPressed()
        assertTrue(app.texts().toString(), app.idleUntil(10) { "midtown" in app.texts() && "Main view terms of service" !in app.texts() })
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    companion object {
        // The backend runs and the app is pointed at it before the application (and its scope) is created.
        lateinit var harness: AppHarness

        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }

        @AfterClass @JvmStatic fun stopBackend() { harness.stop() }
    }
}
