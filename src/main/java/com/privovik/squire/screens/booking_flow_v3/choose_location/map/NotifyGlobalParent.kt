/*
 * Hands a global output directly to the global parent listener, without suspending.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

internal fun BookingMap.Deps.notifyGlobalParent(
    output: BookingMap.GlobalOutput
) = globalParentListener.onGlobalOutput(output)
