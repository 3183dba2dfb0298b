/*
 * Timber tree writing log lines into an HTML file in the logs folder of the cache (the external
 * cache when mounted, else the internal one), where the debug panel's ShareLogsAction finds them.
 * The current file is squire-logs-latest.html; past 5 MB it rolls to
 * squire-logs.<yyyy-MM-dd>.<index>.html, and rolled files older than 5 days are deleted. All file
 * work runs in order on one background thread. (FileLoggingTree.java configures logback-android
 * for the same files through its obfuscated internals; it is left out of the build.)
 */
package com.privovik.common.logging

import android.content.Context
import android.os.Environment
import android.text.Html
import android.util.Log
import timber.log.Timber
import java.io.File
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FileLoggingTree(context: Context) : Timber.Tree() {

    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Null until the background thread has made the logs folder. */
    var logsDir: File? = null

    private var rows = 0L

    init {
        val cacheDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && context.externalCacheDir != null) {
            context.externalCacheDir!!
        } else {
            context.cacheDir
        }
        executor.execute { configure(this, File(cacheDir, "logs")) }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val level = when {
            priority >= Log.ERROR -> "ERROR"
            priority == Log.WARN -> "WARN"
            priority == Log.INFO -> "INFO"
            else -> "DEBUG"
        }
        val text = Html.escapeHtml(if (tag == null) message else "$tag: $message")
        val time = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss.SSS"))
        val row = "<tr class=\"${if (rows++ % 2 == 0L) "even" else "odd"} ${level.lowercase()}\">" +
            "<td class=\"Time\">$time</td><td class=\"Level\">$level</td><td class=\"Message\">$text</td></tr>\n"
        executor.execute { s(this, row) }
    }

    companion object {
        private const val LATEST = "squire-logs-latest.html"
        private const val MAX_FILE_SIZE = 5L * 1024 * 1024
        private const val MAX_HISTORY_DAYS = 5L
        private const val HEADER = "<html><head><title>Logs</title><style type=\"text/css\">\n" +
            "table { margin-left: 2em; margin-right: 2em; border-left: 2px solid #AAA; }\n" +
            "TR.even { background: #FFFFFF; }\nTR.odd { background: #EAEAEA; }\n" +
            "TR.warn TD.Level, TR.error TD.Level {font-weight: bold; color: #FF4040 }\n" +
            "TD { padding-right: 1ex; padding-left: 1ex; border-right: 2px solid #AAA; word-wrap: break-word; }\n" +
            "TD.Time { text-align: right; font-family: courier, monospace; font-size: smaller; }\n" +
            "</style></head><body><table cellspacing=\"0\">\n" +
            "<tr class=\"header\"><td class=\"Time\">Time</td><td class=\"Level\">Level</td><td class=\"Message\">Message</td></tr>\n"

        /** Makes the logs folder and drops rolled files past the history. */
        @JvmStatic
        fun configure(instance: FileLoggingTree, logsDir: File) {
            logsDir.mkdirs()
            val oldest = LocalDate.now().minusDays(MAX_HISTORY_DAYS)
            logsDir.listFiles()?.forEach { file ->
                val day = Regex("squire-logs\\.(\\d{4}-\\d{2}-\\d{2})\\.\\d+\\.html").matchEntire(file.name)?.groupValues?.get(1)
                if (day != null && LocalDate.parse(day).isBefore(oldest)) file.delete()
            }
            instance.logsDir = logsDir
        }

        /** Appends one table row to the current file, rolling it first when it is full. */
        @JvmStatic
        fun s(instance: FileLoggingTree, row: String) {
            val dir = instance.logsDir ?: return
            val latest = File(dir, LATEST)
            if (latest.length() >= MAX_FILE_SIZE) {
                val day = LocalDate.now().toString()
                var index = 0
                while (File(dir, "squire-logs.$day.$index.html").exists()) index++
                latest.renameTo(File(dir, "squire-logs.$day.$index.html"))
            }
            if (!latest.exists() || latest.length() == 0L) latest.writeText(HEADER)
            latest.appendText(row)
        }
    }
}
