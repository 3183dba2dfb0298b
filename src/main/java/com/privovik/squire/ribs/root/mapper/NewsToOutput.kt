/*
 * Maps every feature news item to null, so no RootFeature news becomes a Root output.
 */
package com.privovik.squire.ribs.root.mapper

import com.privovik.squire.ribs.root.Root
import com.privovik.squire.ribs.root.feature.RootFeature

internal object NewsToOutput : (RootFeature.News) -> Root.Output? {
    override fun invoke(news: RootFeature.News): Root.Output? = null
}
