/*
 * Maps feature news to main-flow outputs. It returns null for every news value, and unlike its
 * sibling mappers it is a class that needs an instance.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow.mapper

import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlow
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature

class NewsToOutput : (MainFlowFeature.News) -> MainFlow.Output? {
	override fun invoke(news: MainFlowFeature.News): MainFlow.Output? {
		return null
	}
}
