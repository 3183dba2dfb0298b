/*
 * Checks FileLoggingTree's rollover. When the latest file already holds 5 MiB, logging one warning
 * moves that file to a name with today's date and index 0. It then starts a new latest file as
 * HTML that holds the warning row, and deletes a log file dated ten days back.
 */
package com.privovik.common.logging

import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class FileLoggingTreeTest {

    @Test
    fun fullFileRollsOverAndOldFilesAreDropped() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Uses external cache when storage is mounted and an external cache directory exists,
        // otherwise internal cache.
        val cacheDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && context.externalCacheDir != null) {
            context.externalCacheDir!!
        } else {
            context.cacheDir
        }
        val logs = File(cacheDir, "logs").apply { mkdirs() }
        val old = File(logs, "squire-logs.${LocalDate.now().minusDays(10)}.0.html").apply { writeText("old") }
        // 5 * 1024 * 1024 zero bytes fill the latest file so the next write rolls it over.
        File(logs, "squire-logs-latest.html").writeBytes(ByteArray(5 * 1024 * 1024))

        val tree = FileLoggingTree(context)
        tree.w("disk almost full")
        // Waits on an empty task submitted to the tree's executor, so the file work the warning
        // queued there is done before the checks.
        tree.executor.submit {}.get()

        assertFalse(old.exists())
        // The dated file keeps exactly 5 MiB, so it is the old latest file moved, with nothing
        // appended.
        assertEquals(5L * 1024 * 1024, File(logs, "squire-logs.${LocalDate.now()}.0.html").length())
        val latest = File(logs, "squire-logs-latest.html").readText()
        assertTrue(latest.startsWith("<html>"))
        assertTrue(latest.contains("<td class=\"Level\">WARN</td><td class=\"Message\">disk almost full</td>"))
    }
}
