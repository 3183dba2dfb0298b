/*
 * Builds the Profile RIB: it opens a child Toothpick scope and resolves the feature, the flow
 * connectors, the authorisation feature, the keyboard provider and a named Cicerone router from
 * it. The interactor is built first, because the router's child builders take their output
 * consumers and relays straight from the interactor's fields. The router is then handed back to
 * the interactor through its lateinit field. The node is built last, and the scope is tied to the
 * node's lifecycle so that it closes when the node is destroyed.
 */
package com.privovik.squire.ribs.profile_flow.profile

import android.content.SharedPreferences
import com.badoo.ribs.core.modality.BuildParams as RibNode
import com.badoo.ribs.builder.Builder as ViewRibBuilder
import com.privovik.squire.android.main.KeyboardUpdatesProvider
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.ribs.profile_flow.choose_picture.ChoosePicture
import com.privovik.squire.ribs.profile_flow.choose_picture.ChoosePictureBuilder
import com.privovik.squire.ribs.profile_flow.edit_flow.connectors.EmailFlow
import com.privovik.squire.ribs.profile_flow.edit_flow.connectors.FlowConnector
import com.privovik.squire.ribs.profile_flow.edit_flow.connectors.PasswordFlow
import com.privovik.squire.ribs.profile_flow.edit_flow.connectors.PhoneFlow
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.EditProfileContainer
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.EditProfileContainerBuilder
import com.privovik.squire.ribs.profile_flow.edit_notifications.EditNotifications
import com.privovik.squire.ribs.profile_flow.edit_notifications.EditNotificationsBuilder
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequest
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestBuilder
import com.privovik.squire.screens.account.deletion.AccountDeletionFlow
import com.privovik.squire.utils.mvu.FlowNavigation
import com.jakewharton.rxrelay2.Relay
import io.reactivex.functions.Consumer as ViewRenderer
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import toothpick.smoothie.lifecycle.closeOnDestroy
import com.github.terrakok.cicerone.Router
import com.badoo.ribs.android.activitystarter.ActivityStarter
import com.badoo.ribs.android.permissionrequester.PermissionRequester
import io.reactivex.Observable
import com.jakewharton.rxrelay2.PublishRelay

class ProfileBuilder(
    val dependency: Profile.Dependency
) : ViewRibBuilder<Profile>(object : Profile {}) {

    override fun build(buildParams: RibNode): ProfileNode {

        val customisation = Profile.Customisation()
        // The child scope is named by Profile's canonical name and is parented to the scope from
        // the dependency, so every later getInstance can fall back to bindings from the parent
        // scope.
        val ribScope = dependency.scope.openSubScope(Profile::class.java.canonicalName!!)

        val feature = ribScope.getInstance(ProfileFeature::class.java)
        // The password connector is constructed directly, while the phone and email connectors are
        // resolved from the scope and have their parentScope set to this rib scope.
        val passwordFlowConnector = PasswordFlow(ribScope)
        val phoneFlowConnector = ribScope.getInstance(PhoneFlow::class.java).apply {
            parentScope = ribScope
        }
        val emailFlowConnector = ribScope.getInstance(EmailFlow::class.java).apply {
            parentScope = ribScope
        }
        val authorizationFeature = ribScope.getInstance(AuthorizationFeature::class.java)
        val keyboardUpdatesProvider = ribScope.getInstance(KeyboardUpdatesProvider::class.java)
        // The Router is resolved with FlowNavigation's canonical name as its qualifier, so it gets
        // that named binding and not an unnamed Router.
        val ciceroneRouter = ribScope.getInstance(Router::class.java, FlowNavigation::class.java.canonicalName)

        // The interactor must exist before the module below and before the router, since both
        // capture its relays and consumers; the dependency's rootDependency becomes the
        // interactor's output, which receives the mapped Profile outputs.
        val interactor = ProfileInteractor(
            buildParams,
            dependency.events,
            dependency.rootDependency,
            feature,
            keyboardUpdatesProvider,
            authorizationFeature,
            ribScope,
            ciceroneRouter
        )

        // Any AccountDeletionFlow that resolves its ParentListener from this scope gets this
        // object, which forwards each output into the interactor's accountDeletionOutput consumer.
        ribScope.installModules(
            module {
                bind<AccountDeletionFlow.ParentListener>().toInstance(
                    object : AccountDeletionFlow.ParentListener {
                        override fun onOutput(output: AccountDeletionFlow.Output) {
                            interactor.accountDeletionOutput.accept(output)
                        }
                    }
                )
            }
        )

        // The child builders are passed in this order: choose picture, permissions request, phone
        // edit, email edit, notifications, password edit; the three edit containers differ only in
        // their connector and in the interactor consumer that receives their output.
        val router = ProfileRouter(
            buildParams = buildParams,
            ChoosePictureBuilder(
                dependency = object : ChoosePicture.Dependency {

                    override val scope: Scope = ribScope
                    // Children built here get an empty input stream, so Profile never pushes input
                    // into them through this dependency.
                    override val input: Observable<ChoosePicture.Input> = Observable.empty()
                    override val output: ProfileEventConsumer = interactor.routerBuffer
                }
            ),
            PermissionsRequestBuilder(
                object : PermissionsRequest.Dependency {

                    // These getters resolve from the scope on every access rather than caching an
                    // instance once at build time.
                    override val permissionRequester: PermissionRequester
                        get() = ribScope.getInstance(PermissionRequester::class.java)
                    // The permissions child uses the interactor's permissionRelay as its navigator
                    // and reports results to permissionOutput.
                    override val navigator: Relay<PermissionsRequest.Input> = interactor.permissionRelay
                    override val preferences: SharedPreferences
                        get() = ribScope.getInstance(SharedPreferences::class.java)
                    override val permissionChecker: ViewRenderer<in PermissionsRequest.Output> = interactor.permissionOutput
                    override val activityStarter: ActivityStarter
                        get() = ribScope.getInstance(ActivityStarter::class.java)
                }
            ),
            EditProfileContainerBuilder(
                dependency = object : EditProfileContainer.Dependency {

                    override val scope: Scope = ribScope
                    override val flowConnector: FlowConnector = phoneFlowConnector
                    override val input: Observable<EditProfileContainer.Input> = Observable.empty()
                    override val output: ProfileEventConsumer = interactor.phoneFlowWishes
                }
            ),
            EditProfileContainerBuilder(
                dependency = object : EditProfileContainer.Dependency {

                    override val scope: Scope = ribScope
                    override val flowConnector: FlowConnector = emailFlowConnector
                    override val input: Observable<EditProfileContainer.Input> = Observable.empty()
                    override val output: ProfileEventConsumer = interactor.emailFlowWishes
                }
            ),
            EditNotificationsBuilder(
                object : EditNotifications.Dependency {

                    override val scope: Scope = ribScope
                    // The notifications child reads settings input from the interactor's
                    // PublishRelay and writes its results to notificationsOutput.
                    override val notificationSettingsStore: PublishRelay<EditNotifications.Input> = interactor.notificationsRelay
                    override val profileStore: ProfileEventConsumer = interactor.notificationsOutput
                }
            ),
            EditProfileContainerBuilder(
                dependency = object : EditProfileContainer.Dependency {

                    override val scope: Scope = ribScope
                    override val flowConnector: FlowConnector = passwordFlowConnector
                    override val input: Observable<EditProfileContainer.Input> = Observable.empty()
                    override val output: ProfileEventConsumer = interactor.passwordFlowWishes
                }
            ),
            customisation.transitionHandler
        )

        // This assignment must happen before anything touches interactor.router; the router could
        // not be passed to the constructor because the router is built from the interactor's own
        // fields.
        interactor.router = router

        // The view factory is invoked with null to get the ViewGroup-to-ProfileView function;
        // closeOnDestroy ties the rib scope to the node's lifecycle, so the scope closes when the
        // node is destroyed.
        return ProfileNode(
            buildParams = buildParams,
            viewFactory = customisation.viewFactory.invoke(null),
            router = router,
            interactor = interactor
        ).also(ribScope::closeOnDestroy)
    }
}
