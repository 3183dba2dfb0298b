/*
 * Builds the Locations node by opening a Toothpick sub-scope, taking the feature and the
 * state-to-view-model mapper from it, and creating the interactor. It then wires a
 * permissions-request builder to that interactor and creates the router and the node. The order
 * matters: the permission dependency reads the interactor, the router needs the permission
 * builder, and the interactor only gets its router once the router exists. The sub-scope is closed
 * when the node is destroyed.
 */
package com.privovik.squire.ribs.home_screen.main.locations

import android.content.SharedPreferences
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature
import com.privovik.squire.ribs.home_screen.main.locations.mapper.StateToViewModel
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequest
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestBuilder
import toothpick.smoothie.lifecycle.closeOnDestroy
import com.badoo.ribs.core.Node
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.functions.Consumer

class LocationsBuilder(private val dependency : Locations.Dependency) : com.badoo.ribs.builder.Builder<Locations>(object : Locations {}) {

	override fun build(parentRib : com.badoo.ribs.core.modality.BuildParams) : Node {
		// A new sub-scope is opened on every build, and closeOnDestroy releases it with the node.
		val scope = dependency.scope.openSubScope(Locations::class.java)
		val customisation = Locations.Customisation()
		val feature = scope.getInstance(LocationsFeature::class.java)
		val transformer = scope.getInstance(StateToViewModel::class.java)
		val interactor = LocationsInteractor(parentRib, dependency.repository, dependency.mainFlow, feature, transformer)

		// These are getters, so each scope lookup and interactor field is read when the permission
		// RIB accesses it, not at build time.
		val permissionBuilder = PermissionsRequestBuilder(object : PermissionsRequest.Dependency {
			override val navigator : PublishRelay<PermissionsRequest.Input>
				get() = interactor.subscriptions

			override val preferences : SharedPreferences
				get() = scope.getInstance(SharedPreferences::class.java)

			override val permissionChecker : Consumer<in PermissionsRequest.Output>
				get() = interactor.routerObserver

			override val permissionRequester : com.badoo.ribs.android.permissionrequester.PermissionRequester
				get() = scope.getInstance(com.badoo.ribs.android.permissionrequester.PermissionRequester::class.java)

			override val activityStarter : com.badoo.ribs.android.activitystarter.ActivityStarter
				get() = scope.getInstance(com.badoo.ribs.android.activitystarter.ActivityStarter::class.java)
		})
		val router = LocationsRouter(parentRib, permissionBuilder, customisation.transitionHandler)
		// Assigned after construction because the router depends on the permission builder, which
		// in turn references the interactor.
		interactor.router = router

		val node = LocationsNode(parentRib, customisation.viewFactory.invoke(null), interactor, router)
		scope.closeOnDestroy(node)
		return node
	}
}
