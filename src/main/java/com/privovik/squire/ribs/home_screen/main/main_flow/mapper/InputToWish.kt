/*
 * Maps main-flow inputs to feature wishes. As written it returns null for every input, so no input
 * becomes a wish.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow.mapper

import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlow
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature

object InputToWish : (MainFlow.Input) -> MainFlowFeature.Wish? {
	override fun invoke(event: MainFlow.Input): MainFlowFeature.Wish? {
		return null
	}
}
