/*
 * Builds the debug panel's content: buildPages takes a Hood pages container and the host activity,
 * appends sections, headers, key-value rows, switches, spinners and buttons to its page in call
 * order, and returns the same container. Row values and button actions come from
 * DispatchingCallback, DebugPagesActionListener and DebugPagesRunnable objects, each given this
 * provider or the activity plus an integer selector. Remote-config overrides go through the base
 * class's OverridableConfigProvider. Changes that are followed by a delayed action (dark mode, the
 * API delay switch, a backend environment switch) show a toast, then run a DebugPagesRunnable on
 * the main thread two seconds later.
 */
package com.privovik.squire.debugpanel

import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import at.favre.lib.hood.Hood
import at.favre.lib.hood.interfaces.actions.ButtonDefinition as ButtonAction
import at.favre.lib.hood.interfaces.actions.BoolConfigAction as SwitchAction
import at.favre.lib.hood.util.defaults.StartIntentAction
import at.favre.lib.hood.util.defaults.AppInfoSection
import at.favre.lib.hood.util.defaults.AppInfoType
import at.favre.lib.hood.util.PageUtil as PageExtensions
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.data.environment.EnvironmentProvider
import com.privovik.common.remoteconfig.OverridableConfigProvider
import com.privovik.debugpanel.DebugPanelPagesProvider
import com.privovik.debugpanel.DebugPanelPagesProvider.FeatureToggleData
import com.privovik.debugpanel.DebugPanelPagesProvider.OverridableLongSpinner
import com.privovik.debugpanel.ShareLogsAction
import com.privovik.debugpanel.addBackendEnvironmentSection
import com.privovik.splash.forceupdate.ForceUpdateStorage
import com.privovik.squire.android.app.FeatureConfig
import com.privovik.squire.android.main.DispatchingCallback
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.privovik.squire.data.features.search.storage.RecentSearchesCache
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewStore
import com.privovik.squire.utils.AppRestarter
import com.privovik.surveys.manager.cache.SurveysCache
import at.favre.lib.hood.util.defaults.ActivityDefaults as ActivityBoundAction
import at.favre.lib.hood.util.defaults.DevSettingsValue as DeveloperSettingValue
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import at.favre.lib.hood.page.entries.ActionEntry as ButtonsItem
import at.favre.lib.hood.page.entries.HeaderEntry as HeaderItem
import at.favre.lib.hood.page.entries.KeyValueEntry as KeyValueItem
import at.favre.lib.hood.page.entries.ConfigSpinnerEntry as SpinnerItem
import at.favre.lib.hood.page.entries.ConfigBoolEntry as SwitchItem
import at.favre.lib.hood.interfaces.Pages as DebugPages
import at.favre.lib.hood.interfaces.values.ChangeableValue as MutableValue
import at.favre.lib.hood.interfaces.Section
import at.favre.lib.hood.util.defaults.MiscDefaults as SentinelValue
import suppliers.ValueSupplier
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Only overridableConfigProvider is passed to the base class without becoming a property here.
 * Every other dependency is a public val, so any helper constructed with `this` can reach the
 * repositories, caches and storage objects.
 */
class DebugPagesProvider @Inject constructor(
    overridableConfigProvider: OverridableConfigProvider,
    val appRestarter: AppRestarter,
    val environmentProvider: EnvironmentProvider,
    val inAppReviewStore: InAppReviewStore,
    val recentSearchCache: RecentSearchesCache,
    val currentCustomerV3Repository: CurrentCustomerV3Repository,
    val forceUpdateStorage: ForceUpdateStorage,
    val sharedPreferences: SharedPreferences,
    val authorizationFeature: AuthorizationFeature,
    val surveysCache: SurveysCache
) : DebugPanelPagesProvider(overridableConfigProvider) {

    /**
     * Everything is added to the single page returned by pages.page(), so the position of each
     * call below sets where its entry appears. The method returns the same pages instance it
     * received.
     */
    override fun buildPages(pages: DebugPages, activity: Activity): DebugPages {
        val page = pages.page()

        Hood.get()
        // Each of the three rows pairs a value from DeveloperSettingValue with a button that
        // starts the system developer settings screen through
        // Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS.
        val debugSettings = Section("Android Debug Settings")
        Hood.get()
        debugSettings.add(
            KeyValueItem(
                "developer-mode",
                DeveloperSettingValue(activity, 2),
                ButtonAction("Developer Settings", StartIntentAction(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, 0)).action,
                false
            )
        )
        Hood.get()
        debugSettings.add(
            KeyValueItem(
                "usb-debugging",
                DeveloperSettingValue(activity, 3),
                ButtonAction("Developer Settings", StartIntentAction(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, 0)).action,
                false
            )
        )
        Hood.get()
        debugSettings.add(
            KeyValueItem(
                "don't keep activities",
                DeveloperSettingValue(activity, 4),
                ButtonAction("Developer Settings", StartIntentAction(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, 0)).action,
                false
            )
        )
        // The section is attached only after its three rows are added.
        page.addSection(debugSettings)

        // Built-in app info section with APK version and signature info, created with false; the
        // install-info and permissions section further down passes true.
        page.addSection(AppInfoSection(AppInfoType.APK_VERSION_INFO, AppInfoType.SIGNATURE).create(activity, false))

        Hood.get()
        page.addItem(HeaderItem("Analytics"))
        Hood.get()
        // Both ID rows get their value from a DispatchingCallback bound to this provider; only the
        // integer argument differs between them.
        page.addItem(KeyValueItem("Customer id", DispatchingCallback(this, 0)))
        Hood.get()
        page.addItem(KeyValueItem("User id", DispatchingCallback(this, 1)))

        Hood.get()
        page.addItem(KeyValueItem("Fullstory id", ValueSupplier(4)))

        // addFeatureToggles comes from the base class. Each FeatureToggleData.Bool pairs a
        // FeatureConfig key with the label shown in the panel. Adding a flag means adding one
        // entry here with its key.
        addFeatureToggles(
            page,
            activity,
            listOf(
                FeatureToggleData.Bool(
                    FeatureConfig.googleSignIn.key,
                    "GoogleSignIn"
                ),
                FeatureToggleData.Bool(
                    FeatureConfig.notifications.key,
                    "Notifications"
                ),
                FeatureToggleData.Bool(
                    FeatureConfig.googlePay.key,
                    "GooglePay"
                ),
                FeatureToggleData.Bool(
                    FeatureConfig.mapSearch.key,
                    "Map Search"
                ),
                FeatureToggleData.Bool(
                    FeatureConfig.bookNoPay.key,
                    "BookNoPay"
                ),
                FeatureToggleData.Bool(
                    FeatureConfig.fullstory.key,
                    "Fullstory"
                ),
                FeatureToggleData.Bool(
                    FeatureConfig.showUnavailableTimeslots.key,
                    "Show unavailable timeslots"
                ),
                FeatureToggleData.Bool(
                    FeatureConfig.waitingLists.key,
                    "WaitingLists"
                ),
                FeatureToggleData.Bool(
                    FeatureConfig.deleteDisableAccount.key,
                    "Ability to Delete/Disable account"
                ),
                FeatureToggleData.Bool(
                    FeatureConfig.restoreDisabledAccount.key,
                    "Ability to restore disabled account"
                ),
                FeatureToggleData.Bool(
                    FeatureConfig.forceUpdateOnSplash.key,
                    "ForceUpdate on Splash"
                ),
                FeatureToggleData.Bool(
                    FeatureConfig.darkMode.key,
                    "DarkMode Support"
                ) {
                    // Dark mode is the only toggle given a trailing callback. It calls restartApp,
                    // so a dark mode change is followed by the restarting toast and the delayed
                    // runnable.
                    restartApp(activity)
                },
                FeatureToggleData.Bool(
                    FeatureConfig.payFac.key,
                    "PayFac Support"
                ),
                FeatureToggleData.Bool(
                    FeatureConfig.customerSurveys.key,
                    "Customer surveys"
                ),
                FeatureToggleData.Bool(
                    FeatureConfig.groupAppointments.key,
                    "Group appointments"
                )
            )
        )

        Hood.get()
        page.addItem(HeaderItem("Remote config"))
        // Shared by all three spinners below. It shows a toast saying the change will be reverted
        // and then calls refreshDebugView.
        val onNotAbleToChangeValue: () -> Unit = {
            showToast(
                activity,
                "change will be reverted. enable override first"
            )
            refreshDebugView(activity)
        }

        Hood.get()
        // Master switch for remote-config overrides. getValue reads isEnabled on every call, so
        // the switch always mirrors the provider. setValue also calls refreshDebugView, which
        // keeps rows that depend on the override state in step with it.
        page.addItem(SwitchItem(SwitchAction("Should override default values", object : MutableValue<Boolean> {
            override fun setValue(value: Boolean) {
                overridableConfigProvider.setEnabled(value)
                refreshDebugView(activity)
            }

            override fun getValue(): Boolean = overridableConfigProvider.isEnabled()
        })))
        Hood.get()
        // Each spinner wraps one long-valued FeatureConfig key and its label. The lambda forwards
        // to onNotAbleToChangeValue, the callback the spinner is handed for changes it cannot
        // apply.
        page.addItem(
            SpinnerItem(
                OverridableLongSpinner(
                    overridableConfigProvider,
                    FeatureConfig.interstitialBookingCount.key,
                    "Previous bookings count for interstitial",
                    { onNotAbleToChangeValue() }
                )
            )
        )
        Hood.get()
        page.addItem(
            SpinnerItem(
                OverridableLongSpinner(
                    overridableConfigProvider,
                    FeatureConfig.interstitialSinceDirectFlow.key,
                    "Previous bookings count since interstitial for direct flow",
                    { onNotAbleToChangeValue() }
                )
            )
        )
        Hood.get()
        page.addItem(
            SpinnerItem(
                OverridableLongSpinner(
                    overridableConfigProvider,
                    FeatureConfig.npsAppointmentCount.key,
                    "Appts count before we request NPS survey",
                    { onNotAbleToChangeValue() }
                )
            )
        )

        Hood.get()
        page.addItem(HeaderItem("In-App Reviews"))
        Hood.get()
        // Both review rows take their values from DispatchingCallback bound to this provider, with
        // selectors 2 and 3.
        page.addItem(KeyValueItem("Interstitial seen after", DispatchingCallback(this, 2)))
        Hood.get()
        page.addItem(KeyValueItem("Has clicked on LoveIt", DispatchingCallback(this, 3)))
        Hood.get()
        // The reset button is wrapped in its own ButtonsItem. The surveys reset below is added
        // with PageExtensions.addButton instead.
        page.addItem(
            ButtonsItem(
                ButtonAction(
                    "Reset InApp Review state",
                    DebugPagesActionListener(this, activity, 8)
                )
            )
        )

        Hood.get()
        page.addItem(HeaderItem("Surveys"))
        Hood.get()
        // The three survey rows use DispatchingCallback selectors 4, 5 and 6. Their values come
        // from the callback, not from surveysCache directly in this method.
        page.addItem(KeyValueItem("Cached surveys to be sent", DispatchingCallback(this, 4)))
        Hood.get()
        page.addItem(KeyValueItem("Sent surveys", DispatchingCallback(this, 5)))
        Hood.get()
        page.addItem(KeyValueItem("Survey request delayed till", DispatchingCallback(this, 6)))
        PageExtensions.addButton(
            page,
            ButtonAction("Surveys: Reset cache", DebugPagesActionListener(this, activity, 9))
        )

        // Passed to the backend environment section. It shows the localized environment_switched
        // message, then uses a two-second Completable.timer observed on the main thread to run
        // DebugPagesRunnable with selector 0.
        val onEnvironmentSwitched: () -> Unit = {
            val msg = activity.getString(R.string.environment_switched)
            showToast(activity, msg)
            Completable.timer(2L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DebugPagesRunnable(this, 0))
        }
        // Extension function from the shared debugpanel package. It builds the environment picker
        // from environmentProvider and calls onEnvironmentSwitched.
        page.addBackendEnvironmentSection(environmentProvider, onEnvironmentSwitched)

        Hood.get()
        val deviceSection = Section("Device")
        Hood.get()
        // Values are read from Build when the page is built. The model row joins manufacturer and
        // model with a space. The version row joins release and SDK level, for example "13 33".
        deviceSection.add(KeyValueItem("model", "${Build.MANUFACTURER} ${Build.MODEL}"))
        Hood.get()
        deviceSection.add(KeyValueItem("Android version", "${Build.VERSION.RELEASE} ${Build.VERSION.SDK_INT}"))
        page.addSection(deviceSection)

        // Display rows are collected in a list and appended together with addItems, after the
        // device section.
        val displayItems = ArrayList<KeyValueItem>()
        val displayMetrics = DisplayMetrics()
        // Metrics are captured once, at build time, from the activity's default display. They do
        // not update until the page is built again.
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        Hood.get()
        // Example: density 2.625 and densityDpi 420 give "x2.625/420dpi".
        displayItems.add(KeyValueItem("dpi", "x${displayMetrics.density}/${displayMetrics.densityDpi}dpi"))
        Hood.get()
        // Height comes first, so a portrait screen 1080 pixels wide and 2400 tall shows
        // "2400x1080".
        displayItems.add(KeyValueItem("resolution", "${displayMetrics.heightPixels}x${displayMetrics.widthPixels}"))
        Hood.get()
        displayItems.add(KeyValueItem("locale/timezone", ActivityBoundAction(activity)))
        Hood.get()
        displayItems.add(KeyValueItem("uptime", SentinelValue(28)))
        Hood.get()
        // "android_id" is the value of Settings.Secure.ANDROID_ID. It is read through the
        // activity's content resolver.
        displayItems.add(
            KeyValueItem("android-id", Settings.Secure.getString(activity.contentResolver, "android_id"))
        )
        page.addItems(displayItems)

        Hood.get()
        page.addItem(HeaderItem("Misc Action"))
        // Crash, kill-process and clear-data actions come from Hood's defaults. Kill Process and
        // Clear App Data share one ButtonsItem row.
        PageExtensions.addButton(page, ButtonAction("Crash Activity", SentinelValue(26)))
        val killProcess = ButtonAction("Kill Process", ActivityBoundAction(activity))
        val clearAppData = ButtonAction("Clear App Data", SentinelValue(27))
        Hood.get()
        page.addItem(ButtonsItem(killProcess, clearAppData))

        PageExtensions.addButton(page, ButtonAction("Kill Process", ActivityBoundAction(activity)))

        // Unlike the other DispatchingCallback uses, this one is bound to the activity, not to the
        // provider.
        PageExtensions.addButton(page, ButtonAction("See Theme DLS test screen", DispatchingCallback(activity, 7)))
        // DebugPagesActionListener takes the provider, the activity and an integer selector. The
        // buttons in this method use 0 and 2 through 9.
        PageExtensions.addButton(
            page,
            ButtonAction("Clear search cache", DebugPagesActionListener(this, activity, 0))
        )
        // Uses a different DebugPagesActionListener constructor, with the activity first and then
        // the provider, and no selector.
        PageExtensions.addButton(
            page,
            ButtonAction("Clear images cache", DebugPagesActionListener(activity, this))
        )

        // The five ForceUpdate buttons use DebugPagesActionListener selectors 2 through 6, one per
        // button, in the order shown.
        PageExtensions.addButton(
            page,
            ButtonAction("ForceUpdate: make Force updated", DebugPagesActionListener(this, activity, 2))
        )
        PageExtensions.addButton(
            page,
            ButtonAction("ForceUpdate: make Optional updated", DebugPagesActionListener(this, activity, 3))
        )
        PageExtensions.addButton(
            page,
            ButtonAction("ForceUpdate: reset Optional last showing", DebugPagesActionListener(this, activity, 4))
        )
        PageExtensions.addButton(
            page,
            ButtonAction("ForceUpdate: require update check api call", DebugPagesActionListener(this, activity, 5))
        )
        PageExtensions.addButton(
            page,
            ButtonAction("ForceUpdate: Clear update cache", DebugPagesActionListener(this, activity, 6))
        )

        // Log out uses selector 7. Review reset uses 8 and surveys reset uses 9.
        PageExtensions.addButton(
            page,
            ButtonAction("Log out", DebugPagesActionListener(this, activity, 7))
        )

        Hood.get()
        // The flag is stored in SharedPreferences under DEBUG_API_DELAY and reads as false until
        // it is first set. apply() updates the in-memory preferences at once and writes to disk in
        // the background. restartApp is called after every change, in either direction.
        page.addItem(SwitchItem(SwitchAction("Add 3s delay to API calls", object : MutableValue<Boolean> {
            override fun setValue(value: Boolean) {
                sharedPreferences.edit().putBoolean(DEBUG_API_DELAY, value).apply()
                restartApp(activity)
            }

            override fun getValue(): Boolean = sharedPreferences.getBoolean(DEBUG_API_DELAY, false)
        })))

        // Install info and permissions, created with true, near the end of the page.
        page.addSection(AppInfoSection(AppInfoType.APK_INSTALL_INFO, AppInfoType.PERMISSIONS).create(activity, true))

        // Passed to ShareLogsAction; any message string it reports is shown to the user as a
        // toast.
        val onShareMessage: (String) -> Unit = { message ->
            showToast(activity, message)
        }

        Hood.get()
        page.addItem(HeaderItem("Sharing"))
        Hood.get()
        // ShareLogsAction receives the toast callback, the activity, FILE_PROVIDER_AUTHORITY and
        // the integer 0.
        page.addItem(
            ButtonsItem(
                ButtonAction(
                    "Share logs",
                    ShareLogsAction(onShareMessage, activity, FILE_PROVIDER_AUTHORITY, 0)
                )
            )
        )
        return pages
    }

    /**
     * Shows the localized app_is_restarting toast, then after a two-second Completable.timer runs
     * DebugPagesRunnable with selector 1 on the main thread. The environment switch follows the
     * same pattern with selector 0. The returned Disposable is not kept.
     */
    fun restartApp(activity: Activity) {
        showToast(activity, activity.getString(R.string.app_is_restarting))
        Completable.timer(2L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DebugPagesRunnable(this, 1))
    }

    companion object {
        /**
         * Preference key for the API delay switch. It is private, so only this class reads and
         * writes it.
         */
        private const val DEBUG_API_DELAY = "debugApiDelay"
        /**
         * Authority string handed to ShareLogsAction for sharing logs.
         */
        private const val FILE_PROVIDER_AUTHORITY = "com.example.salonapp.provider"
    }
}
