/*
 * Checks whether Google Pay can be used on this device and opens the Google Pay payment sheet
 * through the Play services Wallet API. Both public methods take the current Activity from
 * CurrentActivityWatcher, build a PaymentsClient for it with createClient, and send a JSON request
 * naming the same card auth methods and networks. isGooglePayAvailable suspends until the
 * readiness task completes, and answers false when the remote feature flag is off or no activity
 * is current. payWithGoogle passes the payment task to AutoResolveHelper, so the chosen payment
 * reaches the Activity's result callback under LOAD_PAYMENT_DATA_REQUEST_CODE instead of coming
 * back to this class. Result models the outcomes a caller can map that callback into.
 */
package com.privovik.squire.data

import android.app.Activity
import android.content.res.Resources
import com.privovik.common.activity.CurrentActivityWatcher
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.squire.BuildConfig
import com.privovik.squire.android.app.FeatureConfig
import com.privovik.squire.data.migration.Customer
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.stripe.android.GooglePayConfig
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONArray
import org.json.JSONObject

/**
 * stripeKey, injected under the name StripeKey, is handed to Stripe's GooglePayConfig so that the
 * token Google Pay returns is issued for Stripe.
 */
class GooglePayService @Inject constructor(
    private val activityWatcher: CurrentActivityWatcher,
    val resources: Resources,
    @Named("StripeKey") private val stripeKey: String,
    private val configProvider: ConfigProvider
) {

    /**
     * Each of the three branches (flag off, no activity, task complete) resumes the continuation
     * exactly once, so the caller never stays suspended and is never resumed twice.
     */
    suspend fun isGooglePayAvailable(): Boolean =
        suspendCoroutine { continuation ->
            if (!FeatureConfig.googlePay.isEnabled(configProvider)) {
                // With the feature off, the activity lookup and the Play services call are skipped
                // entirely.
                continuation.resume(false)
            } else {
                // When no activity is current, noActivityAction resolves the check to false
                // instead of leaving the coroutine waiting.
                activityWatcher.callWithActivityOr(
                    logAsError = true,
                    noActivityAction = {
                        continuation.resume(false)
                    },
                    action = { activity ->
                        val paymentsClient = createClient(activity)

                        val isReadyToPayJson = JSONObject()
                            .put("apiVersion", 2)
                            .put("apiVersionMinor", 0)
                            .put(
                                "allowedPaymentMethods", JSONArray().put(
                                    JSONObject()
                                        .put("type", "CARD")
                                        .put(
                                            "parameters", JSONObject()
                                                .put(
                                                    "allowedAuthMethods",
                                                    JSONArray()
                                                        .put("PAN_ONLY")
                                                        .put("CRYPTOGRAM_3DS")
                                                )
                                                .put(
                                                    "allowedCardNetworks",
                                                    JSONArray()
                                                        .put("AMEX")
                                                        .put("DISCOVER")
                                                        .put("JCB")
                                                        .put("MASTERCARD")
                                                        .put("VISA")
                                                )
                                        )
                                )
                            )

                        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
                        val task = paymentsClient.isReadyToPay(request)
                        task.addOnCompleteListener {
                            // isSuccessful is checked first because reading result on a failed
                            // task throws; a null or false result also counts as not ready.
                            continuation.resume(
                                it.isSuccessful && it.result == true
                            )
                        }
                    }
                )
            }
        }

    /**
     * Returns as soon as the sheet is requested. The request adds a billing address in MIN format
     * with a phone number, plus the payer's email, to the readiness check's card settings, and
     * fixes the total at 10.00 USD with FINAL status.
     */
    fun payWithGoogle() {
        activityWatcher.callWithActivity { activity ->
            val paymentsClient = createClient(activity)
            val paymentDataRequestJson = JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0)
                .put(
                    "allowedPaymentMethods", JSONArray()
                        .put(
                            JSONObject()
                                .put("type", "CARD")
                                .put("parameters",
                                    JSONObject()
                                        .put(
                                            "allowedAuthMethods",
                                            JSONArray()
                                                .put("PAN_ONLY")
                                                .put("CRYPTOGRAM_3DS")
                                        )
                                        .put(
                                            "allowedCardNetworks",
                                            JSONArray()
                                                .put("AMEX")
                                                .put("DISCOVER")
                                                .put("JCB")
                                                .put("MASTERCARD")
                                                .put("VISA")
                                        )
                                        .put("billingAddressRequired", true)
                                        .put(
                                            "billingAddressParameters",
                                            JSONObject()
                                                .put("format", "MIN")
                                                .put("phoneNumberRequired", true)
                                        )
                                )
                                .put(
                                    "tokenizationSpecification",
                                    GooglePayConfig(stripeKey, "")
                                        .tokenizationSpecification
                                )
                        )
                )
                .put(
                    "transactionInfo",
                    JSONObject().put("totalPrice", "10.00")
                        .put("totalPriceStatus", "FINAL")
                        .put("currencyCode", "USD")
                )
                .put("emailRequired", true)

            // The JSON is serialised and then parsed back by the Wallet API, so any malformed
            // field fails here rather than when the sheet opens.
            val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
            val task: Task<PaymentData> = paymentsClient.loadPaymentData(request)
            // resolveTask shows the sheet when user action is needed and delivers the outcome to
            // the activity's onActivityResult tagged with the request code.
            AutoResolveHelper.resolveTask(task, activity, LOAD_PAYMENT_DATA_REQUEST_CODE)
        }
    }

    /**
     * A new client is built on every call, bound to the activity that is passed in.
     */
    private fun createClient(activity: Activity): PaymentsClient {
        // Debug and qa builds talk to the Google Pay test environment
        val walletOptions =
            Wallet.WalletOptions.Builder()
                .setEnvironment(
                    if (BUILD_TYPE.equals("debug", ignoreCase = true) ||
                        BUILD_TYPE.equals("qa", ignoreCase = true)
                    ) {
                        // The match ignores case, so a build type spelled "QA" or "Debug" also
                        // gets the test environment.
                        WalletConstants.ENVIRONMENT_TEST
                    } else {
                        // Any other build type, release among them, takes real payments.
                        WalletConstants.ENVIRONMENT_PRODUCTION
                    }
                )
                .build()
        return Wallet.getPaymentsClient(
            activity,
            walletOptions
        )
    }

    /**
     * Payment outcomes: Success pairs a Customer with the payment token string, Failure carries a
     * GooglePayException, and Cancelled is a stateless singleton.
     */
    sealed class Result {

        data class Success(
            val customer: Customer,
            val paymentToken: String
        ) : Result()

        data class Failure(
            val exception: GooglePayException
        ) : Result()

        object Cancelled : Result()
    }

    companion object {
        /**
         * Read once from the generated BuildConfig, so the environment choice is fixed for each
         * build.
         */
        private const val BUILD_TYPE = BuildConfig.BUILD_TYPE
        /**
         * The activity's result handler has to compare against this same value to recognise the
         * payment result.
         */
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 53
    }
}
