/*
 * Gives the shop-row delegate a LayoutInflater from the parent's context, so rows inherit its
 * theme.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import android.view.LayoutInflater
import android.view.ViewGroup

internal object BookingChooseLocationListItemInflater : (ViewGroup) -> LayoutInflater {
  override fun invoke(parent: ViewGroup): LayoutInflater {
    return LayoutInflater.from(parent.context)
  }
}
