/*
 * Toothpick module for the cart bottom sheet fragment; its body declares no bindings.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.v2

import toothpick.config.Module

class BookingCartV2Module(fragment: BookingCartV2BottomSheetFragment) : Module()
