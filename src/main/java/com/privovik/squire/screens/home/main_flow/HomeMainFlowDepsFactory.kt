/*
 * Builds HomeMainFlow.Deps for the Toothpick dependency injector. createInstance looks up each of
 * its seventeen collaborators in the given scope by class and passes them to the Deps constructor.
 * Every annotation query returns false and the target scope is the one passed in, so Toothpick
 * treats Deps as unscoped and creates a fresh instance per request instead of caching one.
 */
package com.privovik.squire.screens.home.main_flow

import android.content.SharedPreferences
import com.privovik.alerts.AlertShower
import com.privovik.common.analytics.AnalyticsService
import com.privovik.common.external.EmailCreator
import com.privovik.squire.data.GooglePlayReferrerService
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.appointments.AppointmentsRepository
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper
import com.privovik.squire.screens.home.appointments.HomeAppointments
import com.privovik.squire.screens.home.locations.HomeLocations
import com.privovik.squire.screens.surveys.headless.NpsSurveyHelper
import com.github.terrakok.cicerone.Router
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its binary name, so the class name must stay as it is.
class `HomeMainFlow$Deps__Factory` : Factory<HomeMainFlow.Deps> {
    /**
     * This check and the next two are false because Deps carries no releasable or scope
     * annotation, so there is no scope to bind it to and nothing to release.
     */
    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    /**
     * Both singleton checks are false, so Toothpick keeps no shared Deps and calls createInstance
     * for each injection.
     */
    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    /**
     * With no scope annotation, the requesting scope is used unchanged, so lookups also see
     * bindings inherited from its parent scopes.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): HomeMainFlow.Deps {
        // Each lookup is by exact class, so every one of these types must be bound in this scope
        // or a parent for the build to succeed.
        val targetScope = getTargetScope(scope)
        val router = targetScope.getInstance(Router::class.java)
        val inputs = targetScope.getInstance(HomeMainFlow.Inputs::class.java)
        val parentListener = targetScope.getInstance(HomeMainFlow.ParentListener::class.java)
        val errorDelegate = targetScope.getInstance(ErrorDelegate::class.java)
        val alertShowerInputs = targetScope.getInstance(AlertShower.Inputs::class.java)
        val appointmentsRepository = targetScope.getInstance(AppointmentsRepository::class.java)
        val analyticsService = targetScope.getInstance(AnalyticsService::class.java)
        val currentCustomerV3Repository = targetScope.getInstance(CurrentCustomerV3Repository::class.java)
        val customersRepository = targetScope.getInstance(CustomersRepository::class.java)
        val inAppReviewHelper = targetScope.getInstance(InAppReviewHelper::class.java)
        val npsSurveyHelper = targetScope.getInstance(NpsSurveyHelper::class.java)
        val authorizationFeature = targetScope.getInstance(AuthorizationFeature::class.java)
        val googlePlayReferrerService = targetScope.getInstance(GooglePlayReferrerService::class.java)
        val sharedPreferences = targetScope.getInstance(SharedPreferences::class.java)
        val homeLocationsInputs = targetScope.getInstance(HomeLocations.Inputs::class.java)
        val homeAppointmentsInputs = targetScope.getInstance(HomeAppointments.Inputs::class.java)
        val emailCreator = targetScope.getInstance(EmailCreator::class.java)
        // Arguments are positional and follow the Deps constructor order, so a new dependency
        // needs a lookup above and an argument in the matching position here.
        return HomeMainFlow.Deps(
            router, inputs, parentListener, errorDelegate, alertShowerInputs, appointmentsRepository,
            analyticsService, currentCustomerV3Repository, customersRepository, inAppReviewHelper,
            npsSurveyHelper, authorizationFeature, googlePlayReferrerService, sharedPreferences,
            homeLocationsInputs, homeAppointmentsInputs, emailCreator
        )
    }
}
