package com.privovik.debugpanel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import at.favre.lib.hood.interfaces.actions.OnClickAction
import java.io.File

/**
 * Shares the log files FileLoggingTree writes (the logs folder of the external cache, else of the
 * internal cache) through the file provider of the given authority; tells the user through
 * onMessage when there is nothing to share. The last argument picks the job: 0 shares the logs.
 */
class ShareLogsAction(
    private val onMessage: (String) -> Unit,
    private val activity: Activity,
    private val fileProviderAuthority: String,
    private val kind: Int,
) : OnClickAction {

    override fun onClick(view: View?, entry: Map.Entry<CharSequence, String>?) {
        val cacheDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && activity.externalCacheDir != null) {
            activity.externalCacheDir!!
        } else {
            activity.cacheDir
        }
        val logs = File(cacheDir, "logs").listFiles()?.filter { it.isFile }.orEmpty()
        if (logs.isEmpty()) {
            onMessage("No logs to share")
            return
        }
        val uris = ArrayList<Uri>(logs.map { FileProvider.getUriForFile(activity, fileProviderAuthority, it) })
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("text/html")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, "Share logs"))
    }
}
