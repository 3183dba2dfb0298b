/*
 * Drives the main flow. While attached, it maps external input to feature wishes, forwards the
 * same input unmapped to a handler, and routes feature news and authorization state to output
 * handlers. While the view is started, state and news go to the view, and view events go back to
 * the feature, analytics and a handler. handleAuthState picks the first screen from the current
 * authorization state, and showLocations either reloads or navigates.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow

import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.privovik.common.external.EmailCreator
import com.privovik.squire.android.main.CanShowError
import com.privovik.squire.data.GooglePlayReferrerService
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.repositories.CurrentCustomerRepository
import com.privovik.squire.ribs.home_screen.main.appointments.Appointments
import com.privovik.squire.ribs.home_screen.main.locations.Locations
import com.privovik.squire.ribs.home_screen.main.main_flow.analytics.MainFlowAnalytics
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature
import com.privovik.squire.ribs.home_screen.main.main_flow.mapper.InputToWish
import com.privovik.squire.ribs.home_screen.main.main_flow.mapper.NewsToViewNews
import com.privovik.squire.ribs.home_screen.main.main_flow.mapper.StateToViewModel
import com.privovik.squire.ribs.home_screen.main.main_flow.mapper.ViewEventToWish
import com.privovik.squire.utils.contentOf
import com.badoo.mvicore.binder.using
import io.reactivex.ObservableSource as InputPasswordListener
import com.github.terrakok.cicerone.Router
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.clienthelper.interactor.Interactor
import com.badoo.ribs.core.modality.BuildParams as RibNode
import com.badoo.ribs.core.view.RibView as BaseView

class MainFlowInteractor(
    buildParams: RibNode,
    val input: InputPasswordListener<MainFlow.Input>,
    val output: ViewRenderer<in MainFlow.Output>,
    val feature: MainFlowFeature,
    val authFeature: AuthorizationFeature,
    val currentCustomerRepository: CurrentCustomerRepository,
    val errorShower: CanShowError,
    val referrerService: GooglePlayReferrerService,
    val sharedPreferences: SharedPreferences,
    val emailCreator: EmailCreator,
    ciceroneRouter: Router,
) : Interactor<BaseView>(buildParams, feature) {
    /**
     * The builder sets this after construction; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: MainFlowRouter

    /**
     * A PublishRelay delivers only to current subscribers, so a LoadLocations sent while no
     * Locations child is listening is lost; showLocations sends it only when Locations is already
     * shown.
     */
    val locationsRelay = PublishRelay.create<Locations.Input>()
    // The reservation is handed over just before the Appointments child is built (news handler): the relay keeps it for the child
    val appointmentsRelay = com.jakewharton.rxrelay2.BehaviorRelay.create<Appointments.Input>()

    /**
     * Each handler gets this interactor and a distinct integer; appointmentsAction and
     * locationsAction go to the children as their mainFlow output, and the others are bound in
     * this class.
     */
    val authAction = MainFlowOutputHandler(this, 0)
    val appointmentsAction = MainFlowOutputHandler(this, 1)
    val locationsAction = MainFlowOutputHandler(this, 3)
    private val featureStateAction = MainFlowOutputHandler(this, 5)
    private val viewAction = MainFlowOutputHandler(this, 6)
    val inputAction = MainFlowOutputHandler(this, 7)

    override fun onViewCreated(owner: Lifecycle, view: BaseView) {
        // The cast throws if the view is not a MainFlowView.
        view as MainFlowView
        // startStop keeps these bindings active only between onStart and onStop, so a stopped view
        // neither renders nor sends events.
        owner.startStop {
            bind(feature to view using StateToViewModel)
            bind(feature.news to view.events using NewsToViewNews)
            bind(view to feature using ViewEventToWish)
            bind(view to MainFlowAnalytics)
            bind(view to viewAction)
        }
    }

    fun handleAuthState() {
        val authState = authFeature.state.state

        // Only SignedOut, Kyc and SignedIn act; any other auth state leaves the screen unchanged.
        when (authState) {
            is AuthorizationFeature.State.AuthState.SignedOut -> {
                // For example, the first SignedOut call finds no "launched" key, subscribes the
                // two handlers to the referrer continuation, connects, and stores launched = true.
                // Because apply() updates the in-memory value at once, a later SignedOut call goes
                // straight to showLocations.
                if (sharedPreferences.contains("launched").not()) {
                    // Subscribing before connect() puts both handlers in place before the
                    // connection starts.
                    referrerService.continuation.subscribe(
                        MainFlowOutputHandler(this, 8),
                        MainFlowOutputHandler(this, 9)
                    )
                    referrerService.connect()
                    sharedPreferences.edit().putBoolean("launched", true).apply()
                } else {
                    showLocations()
                }
            }
            is AuthorizationFeature.State.AuthState.Kyc -> {
                val reservationCode = authState.reservationCode

                feature.accept(MainFlowFeature.Wish.LoadReservation(reservationCode))
            }
            is AuthorizationFeature.State.AuthState.SignedIn -> {
                // A null or blank reservation code shows locations; any other code is loaded as in
                // the Kyc branch.
                if (authState.reservationCode.isNullOrBlank()) {
                    showLocations()
                } else {
                    feature.accept(MainFlowFeature.Wish.LoadReservation(authState.reservationCode))
                }
            }
            else -> {}
        }
    }

    fun showLocations() {
        // Reload when locations are already on screen instead of navigating again
        if (router.node.contentOf() is Locations) {
            locationsRelay.accept(Locations.Input.LoadLocations)
        } else {
            router.push(MainFlowRouter.Configuration.Content.Locations)
        }
    }

    override fun onAttach(owner: Lifecycle) {
        owner.createDestroy {
            // Input goes both through InputToWish to the feature and unmapped to inputAction.
            // createDestroy keeps these bindings for the whole attach lifetime, not just while
            // started.
            bind(input to feature using InputToWish)
            bind(input to inputAction)
            bind(feature.news to featureStateAction)
            bind(authFeature to authAction)
        }
    }
}
