// Stand-in for badoo RIBs' permission requester (com.badoo.ribs:ribs-android), not served.
package com.badoo.ribs.android.permissionrequester

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.badoo.ribs.android.requestcode.RequestCodeBasedEvent
import com.badoo.ribs.android.requestcode.RequestCodeBasedEventStream
import com.badoo.ribs.android.requestcode.RequestCodeRegistry

/**
 * Checks and requests runtime permissions for the RIBs; the host delivers the answers, which
 * go back to the owner that asked (see [events]).
 */
class PermissionRequester(
    val activity: AppCompatActivity,
    requestCodeRegistry: RequestCodeRegistry
) : RequestCodeBasedEventStream<PermissionsEvent>(requestCodeRegistry) {

    /** Granted only when every one of [permissions] is already granted. */
    fun checkPermissions(client: Any, permissions: Array<String>): CheckPermissionsResult =
        CheckPermissionsResult(permissions.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        })

    fun requestPermissions(ownerId: String, requestCode: Int, permissions: Array<String>) {
        ActivityCompat.requestPermissions(
            activity,
            permissions,
            requestCodeRegistry.requestCodeFor(ownerId, requestCode)
        )
    }
}

data class CheckPermissionsResult(val granted: Boolean)

/** An answer to a permission request. */
sealed class PermissionsEvent : RequestCodeBasedEvent

/** The answer split by the grant results into granted and denied permissions. */
data class PermissionsResult(
    override val requestCode: Int,
    val granted: List<String>,
    val denied: List<String>
) : PermissionsEvent()

/** The request was cancelled: no grant results came back. */
data class EmptyPermissionsResult(
    override val requestCode: Int
) : PermissionsEvent()
