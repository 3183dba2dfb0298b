/*
 * Keeps the LaunchDarkly client identified with a multi-context that follows the current customer.
 * The device context is built once at construction from android.os.Build fields. A coroutine in
 * the injected scope then collects customerFlow, and on every emission it adds application,
 * customer and brand contexts to that device context and passes the result to identify.
 */
package com.privovik.squire.data.features.launchdarkly

import android.os.Build
import com.privovik.common.remoteconfig.launchdarkly.BaseLaunchDarklyIdentifiableService
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Identifies the LaunchDarkly client with device, application, customer and brand contexts.
 */
class LaunchDarklyIdentifiableService @Inject constructor(
    ldClient: LDClient,
    customerV3Repository: CurrentCustomerV3Repository,
    brandInfoProvider: BrandInfoProvider,
    coroutineScope: CoroutineScope,
) : BaseLaunchDarklyIdentifiableService() {
    init {
        val contextBuilder2 = LDContext.builder(ContextKind.of("device"), "androidDevice")
        // The ContextBuilder has methods for setting standard attributes
        contextBuilder2.name("android")
        contextBuilder2.set("device", Build.DEVICE)
        // Adds the manufacturer in front unless the model already starts with it, and the check is
        // case-sensitive: manufacturer Foo with model Bar X gives Foo Bar X, while model Foo Bar X
        // stays unchanged.
        contextBuilder2.set("deviceName", if (!Build.MODEL.startsWith(Build.MANUFACTURER))  "${Build.MANUFACTURER} ${Build.MODEL}" else Build.MODEL)
        // Joins the supported ABIs with a semicolon and a space, so [arm64-v8a, armeabi-v7a]
        // becomes arm64-v8a; armeabi-v7a, and an empty array gives an empty string.
        contextBuilder2.set("cpuAbi", Build.SUPPORTED_ABIS.fold("", {acc, abi -> if (acc.isEmpty()) abi else "$acc; $abi"}))
        // Built once here and reused in every multi-context assembled below.
        val contextBuilder = contextBuilder2.build()

        // Observe the user changes and update the LD context
        coroutineScope.launch(Dispatchers.Main.immediate) {
            // collectLatest cancels an unfinished rebuild when a newer customer arrives, so the
            // last identify reflects the most recent value.
            customerV3Repository.customerFlow.collectLatest {
                val multiContextBuilder = LDContext.multiBuilder()

                // Add the device context
                multiContextBuilder.add(contextBuilder)

                // Add the app context
                val appContextBuilder2 = LDContext.builder(ContextKind.of("application"), "com.example.SampleApp")
                appContextBuilder2.set("versionName", "3.8-SampleApp-")
                appContextBuilder2.anonymous(true)
                val appContextBuilder = appContextBuilder2.build()
                multiContextBuilder.add(appContextBuilder)

                // Add the user context
                val userContextBuilder2 = LDContext.builder(ContextKind.of("customer"), it?.id ?: "android-no-id")
                // A null customer falls back to the fixed key android-no-id, so every session
                // without a customer shares one customer context.
                val userContextBuilder = userContextBuilder2.build()
                multiContextBuilder.add(userContextBuilder)

                // Add the brand context
                val brandContextBuilder2 = LDContext.builder(ContextKind.of("brand"), brandInfoProvider.brandId)
                val brandContextBuilder = brandContextBuilder2.build()
                multiContextBuilder.add(brandContextBuilder)

                // Combines the four single-kind contexts, and identify then evaluates flags
                // against this combination.
                val ldContext = multiContextBuilder.build()
                ldClient.identify(ldContext)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
