package com.privovik.squire.android

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.privovik.squire.android.app.SquireApp
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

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

        // The backend stand-in on this machine, and the app pointed at it
        val server = backend.BackendServer.start(0)
        System.setProperty("squire.backend.url", "http://127.0.0.1:${server.port}/")
        if (System.getProperty("squire.environment") == null) System.setProperty("squire.environment", "local")

        @Suppress("UNCHECKED_CAST")
        val mainActivity = Class.forName("com.privovik.squire.android.main.MainActivity") as Class<out Activity>
        val activity = Robolectric.buildActivity(mainActivity).setup().get()

        // Network and storage work runs on background threads; the main looper takes their results
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        println("== ${activity.javaClass.simpleName}: what the screen shows")
        texts(activity.window.decorView).forEach { println(it) }
        server.stop()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
