/*
 * Receiver lambda on BookingConfirm.Deps that just returns its router.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

internal val InputRouter = fun BookingConfirm.Deps.() = router
