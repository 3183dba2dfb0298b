/*
 * Declares the contract of the Locations RIB: how it can be customised, the commands it accepts
 * (Input), the events it emits (Output), and what a parent must supply. By default, Customisation
 * uses LocationsViewImpl's factory and no transition handler. Dependency provides a scope to open
 * sub-scopes from, a relay that carries Input values, and the main-flow output handler.
 */
package com.privovik.squire.ribs.home_screen.main.locations

import com.privovik.common.Point
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.data.features.search.storage.location.LocationFilter
import com.privovik.squire.data.migration.Shop
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowOutputHandler
import com.badoo.ribs.core.Rib
import com.badoo.ribs.routing.transition.TransitionHandler
import com.jakewharton.rxrelay2.PublishRelay

interface Locations : Rib {

	class Customisation(
		val viewFactory: LocationsView.Factory = LocationsViewImpl.Factory(),
		val transitionHandler: TransitionHandler? = null
	)

	sealed class Input {
		object LoadLocations : Input()
		data class LocationsFilteredChanged(
			val locationFilter: LocationFilter,
			val locations: List<Shop>,
		) : Input()
		data class SetLocationFilter(val locationFilter : LocationFilter) : Input()
		object ResetLoadedLogoPosition : Input()
	}

	sealed class Output {
		object ShowLocations : Output()
		object LoadedLocations : Output()
		object LookUpAppointment : Output()
		data class LoadedLogoPosition(val firstItemLogoPosition: Point?) : Output()
		data class LoadFailed(val throwable: Throwable) : Output()
		data class SelectShopForBooking(val shop: Shop) : Output()
		object SearchLocations : Output()
	}

	interface Dependency : CanProvideScope {
		/**
		 * LocationsBuilder passes this relay to LocationsInteractor as its Input source.
		 */
		val repository: PublishRelay<Input>
		val mainFlow: MainFlowOutputHandler
	}
}
