/*
 * Starts the request for one permission using its current state and an activity result launcher.
 */
package com.privovik.features.permissions

import androidx.activity.result.ActivityResultLauncher

interface PermissionsRequestLauncher {

    fun requestPermission(
        permission: Permission,
        permissionState: PermissionState,
        launcher: ActivityResultLauncher<String>
    )
}
