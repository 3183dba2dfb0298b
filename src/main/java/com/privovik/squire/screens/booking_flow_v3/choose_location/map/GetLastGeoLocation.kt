/*
 * Delegates directly to geoLocationFlow with the same prompt flag.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

internal fun BookingMap.Deps.getLastGeoLocation(
    showPermissionPrompt: Boolean,
) = geoLocationFlow(showPermissionPrompt)
