/*
 * Alert kinds; Alert parcels them by ordinal, so their order matters.
 */
package com.privovik.alerts.data

enum class AlertType {
    Info,
    Error,
    Success
}
