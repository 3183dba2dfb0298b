/*
 * Works out a permission's current state from the foreground activity by combining the system
 * grant check, the rationale flag and a stored record of earlier requests. markRequested writes
 * that record to SharedPreferences under the permission's name, and getPermissionState reads it
 * back. Later checks can only return DENIED instead of CAN_BE_ASKED after markRequested has run
 * for that permission. hasPermission only compares the computed state with GRANTED.
 */
package com.privovik.features.permissions

import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.privovik.common.activity.CurrentActivityWatcher
import javax.inject.Inject

class AndroidPermissionsManager @Inject constructor(
    private val activityWatcher: CurrentActivityWatcher,
    private val sharedPreferences: SharedPreferences,
) : PermissionsManager {

    override fun hasPermission(permission: Permission): Boolean {
        return getPermissionState(permission) == PermissionState.GRANTED
    }

    override fun markRequested(permission: Permission) {
        sharedPreferences.edit().putBoolean(permission.permissionName, true).apply()
    }

    override fun getPermissionState(permission: Permission): PermissionState {
        // With no activity available the state is UNKNOWN, so hasPermission returns false.
        return activityWatcher.callWithActivityOr(
            true,
            noActivityAction = { PermissionState.UNKNOWN },
            action = { activity ->
                val permissionName = permission.permissionName
                val checkPermissionsResult = ContextCompat.checkSelfPermission(activity, permissionName)
                val hasShowedInThePast = sharedPreferences.getBoolean(permissionName, false)
                val shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)

                when {
                    checkPermissionsResult == PackageManager.PERMISSION_GRANTED -> PermissionState.GRANTED
                    // If the permission was asked before and the system offers no rationale, the
                    // result is DENIED. A rationale flag alone gives CAN_BE_ASKED_WITH_RATIONALE,
                    // even when nothing is stored.
                    hasShowedInThePast || shouldShow -> {
                        if (shouldShow) {
                            PermissionState.CAN_BE_ASKED_WITH_RATIONALE
                        } else {
                            PermissionState.DENIED
                        }
                    }
                    else -> {
                        // Not granted, never recorded and no rationale: the permission is treated
                        // as never asked.
                        PermissionState.CAN_BE_ASKED
                    }
                }
            }
        )
    }
}
