/*
 * Lists the states getPermissionState can return; UNKNOWN means no activity was available.
 */
package com.privovik.features.permissions

enum class PermissionState {
    DENIED,
    CAN_BE_ASKED,
    CAN_BE_ASKED_WITH_RATIONALE,
    GRANTED,
    UNKNOWN
}
