package com.privovik.squire.android

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app as its start runs it (run the test with AppRunner and @Config(application = SquireApp::class)): the backend
 * stand-in on this machine, the app's environment pointed at it, MainActivity launched; the tests then drive the
 * screens. Create it in @BeforeClass: the app's scope takes its environment when the application is created.
 */
class AppHarness {
    val server: backend.BackendServer = backend.BackendServer.start(0)
    lateinit var controller: ActivityController<out Activity>
    val activity: Activity get() = controller.get()

    init {
        System.setProperty("squire.backend.url", "http://127.0.0.1:${server.port}/")
        System.setProperty("squire.environment", "local")
    }

    fun start(): AppHarness {
        @Suppress("UNCHECKED_CAST")
        val mainActivity = Class.forName("com.privovik.squire.android.main.MainActivity") as Class<out Activity>
        controller = Robolectric.buildActivity(mainActivity).setup()
        return this
    }

    /** Runs the main looper while background work (network, storage) comes back, until [done] or the time is up. */
    fun idleUntil(seconds: Long = 10, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    fun texts(view: View = activity.window.decorView): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view with this id name (R.id.<name>), or null. */
    fun view(idName: String, root: View = activity.window.decorView): View? {
        if (!root.isShown) return null
        if (root.id > 0 && runCatching { root.resources.getResourceEntryName(root.id) }.getOrNull() == idName) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) view(idName, root.getChildAt(i))?.let { return it }
        return null
    }

    /** Clicks the shown text view whose text is [text] (or the first clickable ancestor). */
    fun clickText(text: String): Boolean {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text?.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(activity.window.decorView) ?: return false
        while (!v.isClickable && v.parent is View) v = v.parent as View
        return v.performClick()
    }

    /** Ends the activity (its fragments' work goes with it, none is left for the next test's looper) and the backend. */
    fun stop() {
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        server.stop()
    }
}
