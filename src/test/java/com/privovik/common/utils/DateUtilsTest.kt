/*
 * Checks the text DateUtils.getDurationText renders: a whole number of hours drops the minutes,
 * and a mixed duration shows hours and minutes.
 */
package com.privovik.common.utils

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DateUtilsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Minutes go in as a Duration and come out as rendered text, so 90 becomes 1 hr 30 min.
     */
    private fun text(minutes: Long) = DateUtils.getDurationText(Duration.ofMinutes(minutes)).render(context).toString()

    @Test
    fun durationsShowHoursAndMinutesAsTheyAre() {
        assertEquals("45 min", text(45))
        assertEquals("2 hr", text(120))
        assertEquals("1 hr 30 min", text(90))
    }
}
