/*
 * Display data for one cart appointment: the barber, the main service and its price text, the
 * add-ons and the subtotal text.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.v2.view

import com.privovik.resources.Text
import com.privovik.squire.data.features.services.Service
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo

data class CartApptUiModel(
    val barberInfo: SelectedBarberInfo?,
    val mainService: Service?,
    val mainServicePriceText: Text?,
    val addonServices: List<Service>,
    val subTotalPriceText: Text?,
) {
    /**
     * Uses the equals of Text, so two null texts count as no difference.
     */
    val hasPriceDifference = subTotalPriceText != mainServicePriceText
}
