/*
 * Forwards feature news to the view. Only ResetPosition becomes the view's ScrollToTop command.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow.mapper

import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowView
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature

object NewsToViewNews : (MainFlowFeature.News) -> MainFlowView.ViewNews? {
	/**
	 * Because of the else branch, new News subtypes compile without changes here and quietly map
	 * to null.
	 */
	override fun invoke(news: MainFlowFeature.News): MainFlowView.ViewNews? =
		when (news) {
			is MainFlowFeature.News.ResetPosition -> MainFlowView.ViewNews.ScrollToTop
			else -> null
		}
}
