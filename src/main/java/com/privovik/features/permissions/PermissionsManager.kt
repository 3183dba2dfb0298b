/*
 * Tracks requested permissions and reports each permission's state or whether it is granted.
 */
package com.privovik.features.permissions

interface PermissionsManager {

    fun markRequested(permission: Permission)

    fun getPermissionState(permission: Permission): PermissionState

    fun hasPermission(permission: Permission): Boolean
}
