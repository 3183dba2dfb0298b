/*
 * Declares a singleton object with no members.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data.mappers

object ProcessingErrorMapper {

}
