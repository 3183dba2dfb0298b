/*
 * Robolectric tests for AlertItemAnimator, whose constructor callback counts finished additions.
 * Each test attaches fresh views to a real activity and drives the animator through the
 * ItemAnimator animate, runPendingAnimations and endAnimations steps. It then idles the main
 * looper so posted animation frames run, and checks the count and the idle state.
 */
package com.privovik.alerts

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AlertItemAnimatorTest {
    private var addsFinished = 0
    /**
     * Each test expects this counter to end at exactly 1.
     */
    private val animator = AlertItemAnimator { addsFinished++ }
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Each holder's view is added to the activity's content with a 10 by 10 size, so it is
     * attached to a window.
     */
    private fun holder() = object : RecyclerView.ViewHolder(View(activity).also { activity.addContentView(it, ViewGroup.LayoutParams(10, 10)) }) {}

    /** A finished addition leaves the animator idle, its add reported once. */
    @Test
    fun additionEndsOnce() {
        animator.animateAdd(holder())
        animator.runPendingAnimations()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(animator.isRunning)
        // Ending after the add has already finished must not report it a second time.
        animator.endAnimations()
        assertEquals(1, addsFinished)
    }

    /** An addition ended while it waits for a removal is not animated again afterwards. */
    @Test
    fun endedWaitingAdditionDoesNotRun() {
        // The removal is queued first, so the addition waits behind it when the pending animations
        // start.
        animator.animateRemove(holder())
        animator.animateAdd(holder())
        animator.runPendingAnimations()
        animator.endAnimations()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The waiting add is reported once when it is ended, and not again after the looper runs.
        assertEquals(1, addsFinished)
        assertFalse(animator.isRunning)
    }
}
