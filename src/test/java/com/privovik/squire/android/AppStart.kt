package com.privovik.squire.android

import org.junit.Assume.assumeTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.privovik.squire.android.app.SquireApp
import org.robolectric.annotation.Config

/**
 * Starts the app the way the README's start command says: the backend stand-in runs on this machine,
 * SquireApp comes from the manifest, MainActivity is launched and the main looper run while the app
 * talks to the backend, then the texts the screen shows are printed. Runs only when asked for
 * (-Dapp.start).
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class AppStart {

    @Test
    fun showFirstScreen() {
        assumeTrue(System.getProperty("app.start") != null)
        val seconds = System.getProperty("app.start")!!.toLongOrNull() ?: 20L

        val app = harness.start()
        // Network and storage work runs on background threads; the main looper takes their results
        app.idleUntil(seconds)

        println("== ${app.activity.javaClass.simpleName}: what the screen shows")
        app.texts().forEach { println(it) }
    }

    companion object {
        // The backend stand-in on this machine, and the app pointed at it before the application is created
        lateinit var harness: AppHarness

        @BeforeClass @JvmStatic fun backend() { if (System.getProperty("app.start") != null) harness = AppHarness() }

        @AfterClass @JvmStatic fun stopBackend() { if (System.getProperty("app.start") != null) harness.stop() }
    }
}
