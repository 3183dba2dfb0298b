package com.privovik.squire.ribs.utility.permissions_request

import android.Manifest
import android.os.Build

enum class PermissionType(@JvmField val permission: String) {
    LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    /**
     * From TIRAMISU on, media images need READ_MEDIA_IMAGES; on older versions this type asks for
     * READ_EXTERNAL_STORAGE instead.
     */
    STORAGE(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    );
}
