/*
 * Wraps each root view event unchanged in RootAnalytics.Event.ViewEvent; despite the nullable
 * return type, it never returns null.
 */
package com.privovik.squire.ribs.root.mapper

import com.privovik.squire.ribs.root.RootView
import com.privovik.squire.ribs.root.analytics.RootAnalytics

internal object ViewEventToAnalyticsEvent : (RootView.Event) -> RootAnalytics.Event? {
    override fun invoke(event: RootView.Event) = RootAnalytics.Event.ViewEvent(event)
}
