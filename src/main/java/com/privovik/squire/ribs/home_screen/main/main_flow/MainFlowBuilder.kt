/*
 * Assembles the main flow RIB by opening a Toothpick sub-scope under the parent dependency's scope
 * and resolving the interactor's services from it. It then wires the Appointments and Locations
 * child builders to that sub-scope and to relays and output handlers owned by the interactor. The
 * router is built from those child builders and stored in the interactor's lateinit router. The
 * sub-scope lives as long as the returned node.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow

import android.content.SharedPreferences
import com.privovik.common.external.EmailCreator
import com.privovik.squire.android.main.CanShowError
import com.privovik.squire.data.GooglePlayReferrerService
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.repositories.CurrentCustomerRepository
import com.privovik.squire.ribs.home_screen.main.appointments.Appointments
import com.privovik.squire.ribs.home_screen.main.appointments.AppointmentsBuilder
import com.privovik.squire.ribs.home_screen.main.locations.Locations
import com.privovik.squire.ribs.home_screen.main.locations.LocationsBuilder
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature
import com.privovik.squire.utils.mvu.FlowNavigation
import com.github.terrakok.cicerone.Router
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.badoo.ribs.builder.Builder as RibBuilder
import com.badoo.ribs.core.modality.BuildParams as RibNode
import toothpick.Scope
import toothpick.smoothie.lifecycle.closeOnDestroy

class MainFlowBuilder(private val dependency: MainFlow.Dependency) :
    RibBuilder<MainFlow>(
        object : MainFlow {}
    ) {
    override fun build(buildParams: RibNode
    ): MainFlowNode {
        // The scope is named after MainFlow's canonical name; the !! throws only if that name is
        // null, which happens only for local or anonymous classes.
        val currentScope = MainFlow::class.java.canonicalName!!
        val subScope = dependency.scope.openSubScope(currentScope)

        val customisation = MainFlow.Customisation()

        val feature = subScope.getInstance(MainFlowFeature::class.java)
        val navigation = dependency.navigation
        val rootConsumer = dependency.rootConsumer
        val authFeature = subScope.getInstance(AuthorizationFeature::class.java)
        val currentCustomerRepository = subScope.getInstance(CurrentCustomerRepository::class.java)
        val errorShower = subScope.getInstance(CanShowError::class.java)
        val referrerService = subScope.getInstance(GooglePlayReferrerService::class.java)
        val sharedPreferences = subScope.getInstance(SharedPreferences::class.java)
        val emailCreator = subScope.getInstance(EmailCreator::class.java)
        // This Router is a qualified binding, looked up under FlowNavigation's canonical name
        // rather than the unnamed Router binding.
        val router = subScope.getInstance(Router::class.java, FlowNavigation::class.java.canonicalName)
        // The interactor is created before the child dependencies because their getters read its
        // relays and handlers; navigation becomes its input stream and rootConsumer receives its
        // output.
        val interactor =
            MainFlowInteractor(
                buildParams,
                navigation,
                rootConsumer,
                feature,
                authFeature,
                currentCustomerRepository,
                errorShower,
                referrerService,
                sharedPreferences,
                emailCreator,
                router
            )

        val appointmentsDependency =
            object : Appointments.Dependency {
                // These getters run on each access, so the children always read the same sub-scope
                // and the interactor's relay and handler objects.
                override val scope: Scope
                    get() = subScope
                override val analytics: Relay<Appointments.Input>
                    get() = interactor.appointmentsRelay
                override val mainFlow: MainFlowOutputHandler
                    get() = interactor.appointmentsAction
            }
        val appointments = AppointmentsBuilder(appointmentsDependency)

        val locationsDependency = object : Locations.Dependency {
            override val scope: Scope
                get() = subScope
            override val mainFlow: MainFlowOutputHandler
                get() = interactor.locationsAction
            override val repository: PublishRelay<Locations.Input>
                get() = interactor.locationsRelay
        }
        val locations = LocationsBuilder(locationsDependency)

        val transitionHandler = customisation.transitionHandler
        val mainFlowRouter =
            MainFlowRouter(
                buildParams, transitionHandler, appointments, locations
            )

        // This must happen before any call to handleAuthState or showLocations, since both read
        // this lateinit property and would otherwise throw.
        interactor.router = mainFlowRouter

        val view = customisation.viewFactory(null)
        val node = MainFlowNode(buildParams, view, mainFlowRouter, interactor)
        // Closing the sub-scope when the node is destroyed keeps the instances resolved from it
        // here from outliving the node.
        subScope.closeOnDestroy(node)
        return node
    }
}
