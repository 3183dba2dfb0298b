/*
 * Registers the application-wide dependency graph: HTTP clients and REST adapters, API interfaces,
 * token storage, analytics, remote config, payments, surveys and shared notifiers. Most entries
 * bind a type to a provider class marked providesSingleton, so one instance is built on first
 * injection and reused from then on. The rest bind ready-made objects that are created while the
 * module is constructed. Several types are bound more than once under different qualifiers (REST
 * adapters, HTTP clients, Strings), so each injection point must name the matching qualifier to
 * get the intended object. The module also reuses a process-wide service component kept in a
 * static holder and takes an AppService out of it.
 */
package com.privovik.squire.android.app

import android.app.Application
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import android.content.ClipboardManager
import android.content.Context

import androidx.appcompat.widget.ServiceComponent

import services.AppService
import services.ContextModule
import services.ServiceComponentHolder

import providers.ServiceProvider

import com.privovik.alerts.AlertShower
import com.privovik.common.AppVersion
import com.privovik.common.activity.CurrentActivityWatcher
import com.privovik.common.analytics.AnalyticsAggregatorService
import com.privovik.common.analytics.AnalyticsService
import com.privovik.common.analytics.PIIService
import com.privovik.common.data.environment.Environment
import com.privovik.common.data.environment.EnvironmentKey
import com.privovik.common.data.environment.EnvironmentProvider
import com.privovik.common.data.payment.payfac.PayfacApi
import com.privovik.common.network.authenticator.Auth401Listener
import com.privovik.common.network.authenticator.SessionTokenStorage
import com.privovik.common.network.authenticator.TokenRefreshApi
import com.privovik.common.network.authenticator.TokenStorage
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.common.remoteconfig.InitializableRemoteConfig
import com.privovik.common.remoteconfig.OverridableConfigProvider
import com.privovik.common.remoteconfig.di.ConfigProviderProvider
import com.privovik.common.remoteconfig.di.LaunchDarklyClientProvider
import com.privovik.common.remoteconfig.di.LaunchDarklyConfigProvider
import com.privovik.common.remoteconfig.di.LaunchDarklyInitializableRemoteConfigProvider
import com.privovik.common.remoteconfig.di.OverridableConfigProviderProvider
import com.privovik.common.remoteconfig.di.RemoteConfigDefaults
import com.privovik.common.remoteconfig.launchdarkly.LaunchDarklyInitializableRemoteConfig
import com.privovik.common.time.CurrentTimeProvider
import com.privovik.common.time.CurrentTimeProviderImpl
import com.privovik.debugpanel.DebugPanelPagesProvider
import com.privovik.splash.forceupdate.ForceUpdate
import com.privovik.splash.forceupdate.ForceUpdateApi
import com.privovik.splash.forceupdate.ForceUpdateApiProvider
import com.privovik.splash.forceupdate.ForceUpdateStorage
import com.privovik.splash.forceupdate.ForceUpdateStorageImpl
import com.privovik.splash.forceupdate.ForceUpdateUrlProvider
import com.privovik.squire.android.app.di.providers.AnalyticsAggregatorServiceProvider
import com.privovik.squire.android.app.di.providers.AnalyticsServiceProvider
import com.privovik.squire.android.app.di.providers.PIIServiceProvider
import com.privovik.squire.android.main.ActivityResultProvider
import com.privovik.squire.android.main.LogoutRequester
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.auth.FirebaseMessagingHelper
import com.privovik.squire.data.features.appointments.api.AppointmentsV3Api
import com.privovik.squire.data.features.appointments.waiting_lists.api.WaitingListsV3Api
import com.privovik.squire.data.features.barbers.api.BarbersV3Api
import com.privovik.squire.data.features.cart.api.CartApi
import com.privovik.squire.data.features.consent.api.ConsentV3Api
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.privovik.squire.data.features.customers.api.CustomersV3Api
import com.privovik.squire.data.features.search.storage.RecentSearchesCache
import com.privovik.squire.data.features.search.storage.RoomRecentSearch
import com.privovik.squire.data.features.search.storage.location.LocationFilterCache
import com.privovik.squire.data.features.search.storage.location.RoomLocationFilterCache
import com.privovik.squire.data.features.services.api.ServicesV3Api
import com.privovik.squire.data.features.shops.ShopsApi
import com.privovik.squire.data.features.times.AvailabilityTimesApi
import com.privovik.squire.data.features.users.UsersApi
import com.privovik.squire.data.features.users.UsersRepository
import com.privovik.squire.data.force_update.AndroidAppVersion
import com.privovik.squire.data.location.GeoLocationProvider
import com.privovik.squire.data.location.GeoLocationProviderImpl
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.apis.BarbersApi
import com.privovik.squire.data.network.apis.CustomerApi
import com.privovik.squire.data.network.apis.LocationsApi
import com.privovik.squire.data.network.apis.SignInApi
import com.privovik.squire.data.network.di.providers.AppointmentsApiProvider
import com.privovik.squire.data.network.di.providers.Auth401ListenerProvider
import com.privovik.squire.data.network.di.providers.Auth401Notifier
import com.privovik.squire.data.network.di.providers.AuthTokenStorage
import com.privovik.squire.data.network.di.providers.BarbersApiProvider
import com.privovik.squire.data.network.di.providers.CustomerApiProvider
import com.privovik.squire.data.network.di.providers.GsonProvider
import com.privovik.squire.data.network.di.providers.HttpClientProvider
import com.privovik.squire.data.network.di.providers.InsetsNotifier
import com.privovik.squire.data.network.di.providers.LocationsApiProvider
import com.privovik.squire.data.network.di.providers.Maintenance503Notifier
import com.privovik.squire.data.network.di.providers.MoshiProvider
import com.privovik.squire.data.network.di.providers.OkHttpClientTimeouts
import com.privovik.squire.data.network.di.providers.RetrofitFlagshipV3Provider
import com.privovik.squire.data.network.di.providers.RetrofitProvider
import com.privovik.squire.data.network.di.providers.SharedPreferencesTokenStorage
import com.privovik.squire.data.network.di.providers.SignInApiProvider
import com.privovik.squire.data.network.di.providers.TokenRefreshApiProvider
import com.privovik.squire.data.network.di.providers.UnauthorizedOkHttpClientProvider
import com.privovik.squire.data.network.di.providers.UnauthorizedRetrofitProvider
import com.privovik.squire.data.network.di.providers.api.v3.AppointmentsV3ApiProvider
import com.privovik.squire.data.network.di.providers.api.v3.BarbersV3ApiProvider
import com.privovik.squire.data.network.di.providers.api.v3.CartApiProvider
import com.privovik.squire.data.network.di.providers.api.v3.ConsentV3ApiProvider
import com.privovik.squire.data.network.di.providers.api.v3.CustomersV3ApiProvider
import com.privovik.squire.data.network.di.providers.api.v3.LocationsV3ApiProvider
import com.privovik.squire.data.network.di.providers.api.v3.PayfacV3ApiProvider
import com.privovik.squire.data.network.di.providers.api.v3.ServicesV3ApiProvider
import com.privovik.squire.data.network.di.providers.api.v3.SurveysApiProvider
import com.privovik.squire.data.network.di.providers.api.v3.TimesApiProvider
import com.privovik.squire.data.network.di.providers.api.v3.UsersApiProvider
import com.privovik.squire.data.network.di.providers.api.v3.WaitingListsV3ApiProvider
import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import com.privovik.squire.data.network.di.qualifiers.Unauthorized
import com.privovik.squire.data.repositories.CurrentCustomerRepository
import com.privovik.squire.data.repositories.CurrentCustomerRepositoryProvider
import com.privovik.squire.data.stripe.StripeKeyProvider
import com.privovik.squire.data.stripe.StripeProvider
import com.privovik.squire.debugpanel.DebugPagesProvider
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewSharedPrefStore
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewStore
import com.privovik.squire.ribs.root.RootOverlayDisplayNotifier
import com.privovik.squire.screens.splash.SplashInputs
import com.privovik.squire.screens.splash.SplashOutputs
import com.privovik.squire.screens.surveys.headless.FeatureConfigCheckerImpl
import com.privovik.squire.screens.surveys.headless.NpsSurveyHelper
import com.privovik.squire.screens.surveys.headless.SurveysUserInfoProviderImpl
import com.privovik.squire.utils.ShopNameHelper
import com.privovik.surveys.data.api.SurveysApi
import com.privovik.surveys.di.SurveysManagerProvider
import com.privovik.surveys.headless.SurveysHeadless
import com.privovik.surveys.manager.SurveysManager
import com.privovik.surveys.manager.cache.SharedPrefSurveysCache
import com.privovik.surveys.manager.cache.SurveysCache
import com.google.gson.Gson
import com.launchdarkly.sdk.android.LDClient

import okhttp3.OkHttpClient as HttpClient

import java.util.LinkedHashMap

import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

import com.squareup.moshi.Moshi as JsonMapper

import toothpick.smoothie.module.SmoothieApplicationModule

import retrofit2.Retrofit as RestAdapter

import com.stripe.android.Stripe as PaymentsClient

import builders.ComponentBuilder

/**
 * Every binding is registered in the constructor, so a module is complete as soon as it exists.
 * Constructing a second instance reuses the service component that the first one stored, rather
 * than building another.
 */
class AppModule(application: Application) : SmoothieApplicationModule(application, "com.privovik.squire_prefs") {
    init {
        // Any class that asks for Context receives the Application itself and never an Activity,
        // so an injected Context lives as long as the process.
        bind(Context::class.java).toInstance(application)
        // providesSingleton caches what the provider returns, so GsonProvider runs once and every
        // consumer shares that Gson.
        bind(Gson::class.java).toProvider(GsonProvider::class.java).providesSingleton()
        // One default OkHttpClientTimeouts object is created here and handed to every injection of
        // that type.
        bind(OkHttpClientTimeouts::class.java).toInstance(OkHttpClientTimeouts())
        // This is the unqualified HttpClient. The ForceUpdate and Unauthorized clients below are
        // separate bindings, so an injection point with no qualifier gets this one.
        bind(HttpClient::class.java).toProvider(HttpClientProvider::class.java).providesSingleton()

        // Any String qualified with EnvironmentKey resolves to the fixed value production. Nothing
        // in this module changes that value.
        bind(String::class.java).withName(EnvironmentKey::class.java).toInstance("production")
        // Environment is produced by EnvironmentProvider once and then cached, so later injections
        // see the same resolved environment.
        bind(Environment::class.java).toProvider(EnvironmentProvider::class.java).providesSingleton()

        // This is the unqualified RestAdapter. Two more adapters are registered under FlagshipV3
        // and Unauthorized, and each of the three has its own singleton binding.
        bind(RestAdapter::class.java).toProvider(RetrofitProvider::class.java).providesSingleton()
        bind(Auth401Listener::class.java).toProvider(Auth401ListenerProvider::class.java).providesSingleton()
        // Built eagerly with the application while the module is constructed. Provider bindings,
        // by contrast, are created only when first injected.
        bind(CurrentActivityWatcher::class.java).toInstance(CurrentActivityWatcher(application))
        // Binding a class to itself as a singleton lets the injector build it through its
        // injectable constructor once and hand out that same instance.
        bind(ActivityResultProvider::class.java).singleton()

        // Moshi is registered under the JsonMapper alias next to the Gson binding, so both JSON
        // mappers exist in the graph at the same time.
        bind(JsonMapper::class.java).toProvider(MoshiProvider::class.java).providesSingleton()
        // Injection points must carry the FlagshipV3 qualifier to get this adapter. Without it
        // they receive the unqualified adapter above.
        bind(RestAdapter::class.java).withName(FlagshipV3::class.java)
            .toProvider(RetrofitFlagshipV3Provider::class.java).providesSingleton()
        // This adapter is selected by the Unauthorized qualifier and kept apart from the default
        // and FlagshipV3 adapters.
        bind(RestAdapter::class.java).withName(Unauthorized::class.java).toProvider(UnauthorizedRetrofitProvider::class.java)
            .providesSingleton()

        // Each of these API interfaces is created by its own provider and cached, so every
        // consumer of one interface shares a single instance.
        bind(TokenRefreshApi::class.java).toProvider(TokenRefreshApiProvider::class.java).providesSingleton()
        bind(AppointmentsApi::class.java).toProvider(AppointmentsApiProvider::class.java).providesSingleton()
        bind(BarbersApi::class.java).toProvider(BarbersApiProvider::class.java).providesSingleton()
        bind(LocationsApi::class.java).toProvider(LocationsApiProvider::class.java).providesSingleton()
        bind(SignInApi::class.java).toProvider(SignInApiProvider::class.java).providesSingleton()
        bind(CustomerApi::class.java).toProvider(CustomerApiProvider::class.java).providesSingleton()
        // PayfacApi is supplied by a provider from the v3 provider package, not by one named after
        // the interface.
        bind(PayfacApi::class.java).toProvider(PayfacV3ApiProvider::class.java).providesSingleton()
        bind(SurveysApi::class.java).toProvider(SurveysApiProvider::class.java).providesSingleton()
        // SurveysManager is cached after its provider runs once. Its related bindings (user-info
        // provider, cache) are declared further down. That order is fine because providers are
        // resolved at injection time, not in declaration order.
        bind(SurveysManager::class.java).toProvider(SurveysManagerProvider::class.java).providesSingleton()

        // v3 api
        bind(ShopsApi::class.java).toProvider(LocationsV3ApiProvider::class.java).providesSingleton()
        // Each v3 API interface likewise gets one cached instance from its own provider.
        bind(BarbersV3Api::class.java).toProvider(BarbersV3ApiProvider::class.java).providesSingleton()
        bind(CustomersV3Api::class.java).toProvider(CustomersV3ApiProvider::class.java).providesSingleton()
        // AvailabilityTimesApi is served by TimesApiProvider, whose name differs from the
        // interface it supplies.
        bind(AvailabilityTimesApi::class.java).toProvider(TimesApiProvider::class.java).providesSingleton()
        bind(AppointmentsV3Api::class.java).toProvider(AppointmentsV3ApiProvider::class.java).providesSingleton()
        bind(WaitingListsV3Api::class.java).toProvider(WaitingListsV3ApiProvider::class.java).providesSingleton()
        bind(CartApi::class.java).toProvider(CartApiProvider::class.java).providesSingleton()
        bind(ServicesV3Api::class.java).toProvider(ServicesV3ApiProvider::class.java).providesSingleton()
        bind(ConsentV3Api::class.java).toProvider(ConsentV3ApiProvider::class.java).providesSingleton()
        bind(UsersApi::class.java).toProvider(UsersApiProvider::class.java).providesSingleton()

        // Force Update specific
        bind(ForceUpdateApi::class.java).toProvider(ForceUpdateApiProvider::class.java).providesSingleton()
        // The ForceUpdate client and the Unauthorized client below come from the same provider
        // class, but each qualifier has its own singleton binding.
        bind(HttpClient::class.java).withName(ForceUpdate::class.java).toProvider(UnauthorizedOkHttpClientProvider::class.java)
            .providesSingleton()
        bind(HttpClient::class.java).withName(Unauthorized::class.java).toProvider(UnauthorizedOkHttpClientProvider::class.java)
            .providesSingleton()
        // The force-update URL is a String keyed by the ForceUpdate qualifier. It is distinct from
        // the EnvironmentKey and StripeKey strings bound in this module.
        bind(String::class.java).withName(ForceUpdate::class.java).toProvider(ForceUpdateUrlProvider::class.java)
            .providesSingleton()

        // analytics
        bind(AnalyticsAggregatorService::class.java).toProvider(AnalyticsAggregatorServiceProvider::class.java).providesSingleton()
        // The analytics, aggregator and PII services are each cached singletons created by their
        // own providers.
        bind(AnalyticsService::class.java).toProvider(AnalyticsServiceProvider::class.java).providesSingleton()
        bind(PIIService::class.java).toProvider(PIIServiceProvider::class.java).providesSingleton()

        // misc
        bind(CurrentTimeProvider::class.java).toInstance(CurrentTimeProviderImpl())
        // These two caches are bound without singleton. Unless the implementing classes declare
        // their own scope, each injection builds a new implementation object.
        bind(RecentSearchesCache::class.java).to(RoomRecentSearch::class.java)
        bind(LocationFilterCache::class.java).to(RoomLocationFilterCache::class.java)
        // Both token storages are singletons, so every holder of one storage type shares the same
        // object and the tokens kept in it.
        bind(TokenStorage::class.java).to(SharedPreferencesTokenStorage::class.java).singleton()
        bind(SessionTokenStorage::class.java).to(AuthTokenStorage::class.java).singleton()

        // The notifiers are created once here and bound as instances, so every consumer of a
        // notifier type gets the same object.
        bind(Auth401Notifier::class.java).toInstance(Auth401Notifier())
        bind(InsetsNotifier::class.java).toInstance(InsetsNotifier())
        bind(RootOverlayDisplayNotifier::class.java).toInstance(RootOverlayDisplayNotifier())
        bind(Maintenance503Notifier::class.java).toInstance(Maintenance503Notifier())
        bind(FirebaseMessagingHelper::class.java).toInstance(FirebaseMessagingHelper())
        // ShopNameHelper is constructed with a fixed false argument, and every injection shares
        // this one instance.
        bind(ShopNameHelper::class.java).toInstance(ShopNameHelper(false))

        // GeoLocationProviderImpl is built once through its injectable constructor and served for
        // the GeoLocationProvider interface.
        bind(GeoLocationProvider::class.java).to(GeoLocationProviderImpl::class.java).singleton()

        // The remote-config defaults keep the order of FeatureConfig.all because LinkedHashMap
        // preserves insertion order. If two entries share a key, associateTo keeps the later
        // value; for example, entries (a, 1) then (a, 2) leave a mapped to 2.
        val defaults = FeatureConfig.all.associateTo(LinkedHashMap()) { it.key to it.value }
        // The defaults are bound under the raw Map class with the RemoteConfigDefaults name, so
        // the binding itself does not check key or value types.
        bind(Map::class.java).withName(RemoteConfigDefaults::class.java).toInstance(defaults)
        // The overridable provider, the initializable config, the LaunchDarkly config and LDClient
        // are each singletons. InitializableRemoteConfig and LaunchDarklyInitializableRemoteConfig
        // have separate bindings with different providers.
        bind(OverridableConfigProvider::class.java).toProvider(OverridableConfigProviderProvider::class.java)
            .providesSingleton()
        bind(InitializableRemoteConfig::class.java).toProvider(LaunchDarklyInitializableRemoteConfigProvider::class.java)
            .providesSingleton()
        bind(LaunchDarklyInitializableRemoteConfig::class.java).toProvider(LaunchDarklyConfigProvider::class.java)
            .providesSingleton()
        bind(LDClient::class.java).toProvider(LaunchDarklyClientProvider::class.java).providesSingleton()
        // ConfigProvider is cached after its provider first runs.
        bind(ConfigProvider::class.java).toProvider(ConfigProviderProvider::class.java).providesSingleton()
        // The in-app review store and the debug pages provider are bound without singleton. They
        // are built anew per injection unless their classes declare a scope.
        bind(InAppReviewStore::class.java).to(InAppReviewSharedPrefStore::class.java)

        bind(DebugPanelPagesProvider::class.java).to(DebugPagesProvider::class.java)

        // The older and the v3 current-customer repositories are separate singletons. The v3 one
        // is bound to itself and built through its injectable constructor.
        bind(CurrentCustomerRepository::class.java).toProvider(CurrentCustomerRepositoryProvider::class.java)
            .providesSingleton()
        bind(CurrentCustomerV3Repository::class.java).to(CurrentCustomerV3Repository::class.java).singleton()

        // This String is qualified by the plain name StripeKey rather than an annotation class, so
        // an injection site must use exactly that name.
        bind(String::class.java).withName("StripeKey").toProvider(StripeKeyProvider::class.java)
            .providesSingleton()
        // The Stripe client, aliased as PaymentsClient, is created once by StripeProvider and
        // shared.
        bind(PaymentsClient::class.java).toProvider(StripeProvider::class.java).providesSingleton()

        // AuthorizationFeature and UsersRepository are self-bound singletons. LogoutRequester is a
        // single instance created right here.
        bind(AuthorizationFeature::class.java).singleton()
        bind(LogoutRequester::class.java).toInstance(LogoutRequester())

        bind(UsersRepository::class.java).singleton()

        // The shared component is created once per process and reused afterwards
        val serviceComponent = synchronized(ServiceComponentHolder::class.java) {
            // Locking on the holder class makes the null check and the assignment one atomic step.
            // Two modules constructed on different threads therefore cannot each create a
            // component.
            if (ServiceComponentHolder.component == null) {
                val builder = ComponentBuilder(0)
                // Falls back to the Application itself if applicationContext is null.
                val contextModule = ContextModule(application.applicationContext ?: application)
                builder.contextModule = contextModule
                // Only the context module is passed to the component. The stored component is what
                // every later module construction reads back.
                ServiceComponentHolder.component = ServiceComponent(contextModule)
            }
            ServiceComponentHolder.component
        }
        // Resolved immediately, not lazily: the component's serviceProvider is cast to
        // ServiceProvider and its result to AppService. A failed cast throws during module
        // construction.
        bind(AppService::class.java).toInstance((serviceComponent.serviceProvider as ServiceProvider).get() as AppService)

        // The lookup is wrapped in a Provider without a singleton marker, so the system-service
        // call runs on each injection rather than when the module is built.
        bind(ClipboardManager::class.java)
            .toProviderInstance(Provider { application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager })


        // Splash inputs and outputs are single instances, so every class that injects them shares
        // the same objects.
        bind(SplashInputs::class.java).toInstance(SplashInputs())
        bind(SplashOutputs::class.java).toInstance(SplashOutputs())

        // Force-update storage and app version are singleton implementations.
        bind(ForceUpdateStorage::class.java).to(ForceUpdateStorageImpl::class.java).singleton()
        bind(AppVersion::class.java).to(AndroidAppVersion::class.java).singleton()
        // The AppUpdateManager is created from the application while the module is constructed.
        bind(AppUpdateManager::class.java).toInstance(AppUpdateManagerFactory.create(application))

        // One AlertShower.Inputs object is shared by everything that injects it.
        bind(AlertShower.Inputs::class.java).toInstance(AlertShower.Inputs())


        // The surveys feature checker, the user-info provider, the NPS helper and the cache are
        // singletons. NpsSurveyHelper is bound to itself.
        bind(SurveysHeadless.FeatureConfigChecker::class.java).to(FeatureConfigCheckerImpl::class.java).singleton()
        bind(SurveysManager.SurveysUserInfoProvider::class.java).to(SurveysUserInfoProviderImpl::class.java).singleton()
        bind(NpsSurveyHelper::class.java).to(NpsSurveyHelper::class.java).singleton()
        bind(SurveysCache::class.java).to(SharedPrefSurveysCache::class.java).singleton()
        // The headless surveys inputs and outputs are fixed instances shared by every injector.
        bind(SurveysHeadless.Inputs::class.java).toInstance(
            SurveysHeadless.Inputs()
        )
        bind(SurveysHeadless.Outputs::class.java).toInstance(
            SurveysHeadless.Outputs()
        )

        // Any injected CoroutineScope is GlobalScope, which is never cancelled. Coroutines
        // launched through it run until they finish or the process ends, whichever screen started
        // them.
        bind(CoroutineScope::class.java).toInstance(GlobalScope)
    }
}
