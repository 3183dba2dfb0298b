/*
 * Wires the Profile feature to its view, to its parent and to the child RIBs. While the view is
 * started, the feature's state is rendered into the view, and view events flow to the feature and
 * to viewRelay. From attach until destroy, the feature's news goes both to the parent output and
 * to contentRelay, external input becomes feature wishes, and keyboard updates become
 * UpdateKeyboardState wishes. The relays and indexed consumers are public so that the builder can
 * hand them to child RIBs.
 */
package com.privovik.squire.ribs.profile_flow.profile

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.modality.BuildParams as RibNode
import com.privovik.squire.android.main.KeyboardUpdatesProvider
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature
import com.privovik.squire.ribs.profile_flow.profile.mapper.InputToWish
import com.privovik.squire.ribs.profile_flow.profile.mapper.NewsToOutput
import com.privovik.squire.ribs.profile_flow.profile.mapper.StateToViewModel
import com.jakewharton.rxrelay2.Relay
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using as mapped
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.functions.Consumer as ViewRenderer
import toothpick.Scope
import com.github.terrakok.cicerone.Router
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequest
import com.privovik.squire.ribs.profile_flow.edit_notifications.EditNotifications
import com.jakewharton.rxrelay2.PublishRelay

class ProfileInteractor(
    buildParams: RibNode,
    private val input: InputPasswordListener<Profile.Input>,
    @JvmField val output: ViewRenderer<in Profile.Output>,
    @JvmField val feature: ProfileFeature,
    private val keyboardUpdatesProvider: KeyboardUpdatesProvider,
    @JvmField val authorizationFeature: AuthorizationFeature,
    val ribScope: Scope,
    val ciceroneRouter: Router
) : Interactor<ProfileView>(buildParams, feature) {

    /**
     * ProfileBuilder sets this after constructing the router, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: ProfileRouter

    /**
     * Both relays are handed by the builder to child RIBs, the notifications child and the
     * permissions child.
     */
    val notificationsRelay = PublishRelay.create<EditNotifications.Input>()
    val permissionRelay = PublishRelay.create<PermissionsRequest.Input>()

    /**
     * Each of these consumers is built with this interactor and a distinct index from 0 to 8,
     * which separates the sources they are given to.
     */
    val contentRelay = ProfileEventConsumer(this, 0)

    val viewRelay = ProfileEventConsumer(this, 1)

    val permissionOutput = ProfileEventConsumer(this, 2)

    val routerBuffer = ProfileEventConsumer(this, 3)

    val phoneFlowWishes = ProfileEventConsumer(this, 4)

    val emailFlowWishes = ProfileEventConsumer(this, 5)

    val notificationsOutput = ProfileEventConsumer(this, 6)

    val passwordFlowWishes = ProfileEventConsumer(this, 7)

    val accountDeletionOutput = ProfileEventConsumer(this, 8)

    override fun onViewCreated(lifecycle: Lifecycle, view: ProfileView) {
        // These bindings are active only between the view lifecycle's start and stop events, and
        // they are bound again on every start.
        lifecycle.startStop {

            // State is mapped through StateToViewModel before rendering, so the view never sees
            // the raw feature state.
            bind((feature to view).mapped(StateToViewModel))

            bind(view to feature)

            // The same view events also go to viewRelay, so the interactor handles them next to
            // the feature's own reaction.
            bind(view to viewRelay)
        }
    }

    override fun onAttach(lifecycle: Lifecycle) {
        // These bindings live from create to destroy of the RIB lifecycle, independent of whether
        // a view exists.
        lifecycle.createDestroy {

            /* 2) Output mapping/bindings */
            bind((feature.news to output).mapped(NewsToOutput))

            // The unmapped news also reaches contentRelay, in addition to the mapped output above.
            bind(feature.news to contentRelay)

            // 4) Input mapping/bindings
            bind((input to feature).mapped(InputToWish))

            // Each keyboard state emitted by the provider is wrapped in an UpdateKeyboardState
            // wish, so the feature tracks the keyboard without a view.
            bind(
                (keyboardUpdatesProvider.keyboardUpdates() to feature)
                    .mapped { keyboardState -> ProfileFeature.Wish.UpdateKeyboardState(keyboardState) }
            )
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
