/*
 * Maps every root input to null, so no Root.Input is turned into a RootFeature wish.
 */
package com.privovik.squire.ribs.root.mapper

import com.privovik.squire.ribs.root.Root
import com.privovik.squire.ribs.root.feature.RootFeature

internal object InputToWish : (Root.Input) -> RootFeature.Wish? {
    override fun invoke(event: Root.Input): RootFeature.Wish? = null
}
