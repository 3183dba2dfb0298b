/*
 * Maps view events to feature wishes. It returns null for every event, so no view event becomes a
 * wish here.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow.mapper

import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowView
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature

object ViewEventToWish : (MainFlowView.Event) -> MainFlowFeature.Wish? {
	override fun invoke(event: MainFlowView.Event): MainFlowFeature.Wish? {
		return null
	}
}
