/*
 * Turns a request into navigation to SettingsScreen when the state is DENIED. Any other state,
 * including UNKNOWN, launches the given ActivityResultLauncher with the permission's name, so the
 * result arrives in that launcher's callback.
 */
package com.privovik.features.permissions

import androidx.activity.result.ActivityResultLauncher
import com.github.terrakok.cicerone.Router

abstract class AndroidPermissionsRequestLauncher(
    private val router: Router,
) : PermissionsRequestLauncher {
    override fun requestPermission(
        permission: Permission,
        permissionState: PermissionState,
        launcher: ActivityResultLauncher<String>,
    ) {
        if (permissionState == PermissionState.DENIED) {
            router.navigateTo(SettingsScreen())
        } else {
            launcher.launch(permission.permissionName)
        }
    }
}
