/*
 * Returns null for every root view event, so no view event becomes a RootFeature wish.
 */
package com.privovik.squire.ribs.root.mapper

import com.privovik.squire.ribs.root.RootView
import com.privovik.squire.ribs.root.feature.RootFeature

internal object ViewEventToWish : (RootView.Event) -> RootFeature.Wish? {
    override fun invoke(event: RootView.Event): RootFeature.Wish? = null
}
