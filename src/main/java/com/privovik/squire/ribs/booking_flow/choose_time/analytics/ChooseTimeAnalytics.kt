/*
 * Maps choose-time wishes to analytics names: several navigation and selection wishes get a screen
 * name, only ConfirmSelection gets an event name, and every other wish yields null for both.
 */
package com.privovik.squire.ribs.booking_flow.choose_time.analytics

import com.privovik.squire.data.analytics.FeatureAnalytics
import com.privovik.squire.ribs.booking_flow.choose_time.feature.ChooseTimeFeature

object ChooseTimeAnalytics : FeatureAnalytics<ChooseTimeFeature.Wish>() {
    /**
     * Data-carrying wishes are matched with is, object wishes by equality; unlisted wishes fall to
     * else and return null.
     */
    override fun getScreenName(wish: ChooseTimeFeature.Wish): String? = when (wish) {
        is ChooseTimeFeature.Wish.SelectDate -> "select_date"
        is ChooseTimeFeature.Wish.SelectTime -> "select_time"
        is ChooseTimeFeature.Wish.SelectMonth -> "select_month"
        ChooseTimeFeature.Wish.GoToday -> "go_today"
        ChooseTimeFeature.Wish.NextAvailableTime -> "next_available"
        ChooseTimeFeature.Wish.PutOnWaitingList -> "put_on_waiting"
        else -> null
    }

    override fun getEventName(wish: ChooseTimeFeature.Wish): String? = when (wish) {
        ChooseTimeFeature.Wish.ConfirmSelection -> "Date and Time Selected"
        else -> null
    }
}
