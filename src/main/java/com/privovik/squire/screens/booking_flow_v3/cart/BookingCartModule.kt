package com.privovik.squire.screens.booking_flow_v3.cart

import toothpick.config.Module

/**
 * The cart's dependencies all come from the booking flow's scope, so nothing is bound here.
 */
class BookingCartModule(fragment: BookingCartBottomSheetFragment) : Module()
