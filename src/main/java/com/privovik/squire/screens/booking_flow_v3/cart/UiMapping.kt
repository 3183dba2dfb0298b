/*
 * Turns cart data into plain text labels: service names with an optional "+ " prefix, tip amounts
 * or percentages, money values and a cart total. Null inputs give null labels rather than empty
 * text.
 */
package com.privovik.squire.screens.booking_flow_v3.cart

import com.privovik.common.Money
import com.privovik.resources.Text
import com.privovik.squire.data.features.services.Service
import com.privovik.squire.data.features.tips.Tip
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.utils.getTotalCostText

import java.text.NumberFormat
import java.util.Locale

fun Service?.label(withPlus: Boolean): Text.PlainText? {
    if (this == null) return null
    return Text.PlainText((if (withPlus) "+ " else "").plus(name))
}

fun Tip?.label(): Text.PlainText? = when (this) {
    is Tip.Predefined -> this.amount.label()
    is Tip.Custom -> this.amount.label()
    null -> null
}

fun Tip?.percentageLabel(): Text.PlainText? = when (this) {
    is Tip.Predefined -> (this.percentage / 100f).formatPercent()
    is Tip.Custom -> this.percentage?.let { (it / 100f).formatPercent() } ?: this.amount.label()
    null -> null
}

fun cartTipTotal(bookingInfo: BookingInfo): Text.PlainText? {
    val selection = bookingInfo.orderSelection
    // Without a first appointment order there is no total label.
    val costs = selection.firstApptOrder?.resolvedServices ?: return null
    // The tip only counts once the order is confirmed
    val tipsSum = if (bookingInfo.orderConfirmed) selection.tipInfo?.selectedTip?.amount?.cents
        ?: 0L else 0L
    return costs.getTotalCostText(tipsSum)
}

fun Money?.label(): Text.PlainText? {
    if (this == null) return null
    return Text.PlainText(Money.format(this))
}

/**
 * Shows at most one decimal and no grouping separator, using the default locale, so 0.125f prints
 * as 12.5% in an English locale.
 */
fun Float.formatPercent(): Text.PlainText {
    return Text.PlainText(NumberFormat.getPercentInstance(Locale.getDefault()).apply {
        isGroupingUsed = false
        minimumFractionDigits = 0
        maximumFractionDigits = 1
    }.format(this))
}
