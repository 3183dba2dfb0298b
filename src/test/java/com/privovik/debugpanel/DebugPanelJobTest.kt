package com.privovik.debugpanel

import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import com.privovik.common.data.environment.Environment
import com.privovik.common.data.environment.EnvironmentProvider
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The debug panel's backend environment switch: from production back to the backend on this machine. */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class DebugPanelJobTest {

    @Test
    fun environmentSwitchSelectsThisMachinesBackend() {
        val app = harness.start()
        // The panel's sign-out and restart (which ends the process) waits on an Rx timer: held on a scheduler of the test's own
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        val environments = SquireApp.scope.getInstance(EnvironmentProvider::class.java)
        environments.select("production")

        val panel = Robolectric.buildActivity(DebugPanelActivity::class.java).setup().get()
        val spinner = spinnerAfter(panel.window.decorView, "Environment")!!
        val local = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString().startsWith("local: ") }
        spinner.setSelection(local)
        app.idleUntil(5) { environments.get() is Environment.Local }

        assertEquals(harness.server.let { "http://127.0.0.1:${it.port}/" }, environments.get().baseUrl)
        assertEquals("Environment switched", ShadowToast.getTextOfLatestToast())
    }

    @After fun releaseTimers() = RxJavaPlugins.setComputationSchedulerHandler(null)

    /** The spinner of the row labelled [label]. */
    private fun spinnerAfter(view: View, label: String): Spinner? {
        if (view !is ViewGroup) return null
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child is TextView && child.text == label) return (i + 1 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<Spinner>().firstOrNull()
            spinnerAfter(child, label)?.let { return it }
        }
        return null
    }

    companion object {
        // The backend runs and the app is pointed at it before the application (and its scope) is created.
        lateinit var harness: AppHarness

        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }

        @AfterClass @JvmStatic fun stopBackend() { harness.stop() }
    }
}
