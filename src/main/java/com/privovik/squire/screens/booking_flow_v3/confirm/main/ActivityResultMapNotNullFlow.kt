/*
 * Turns activity results from a Google Pay request into GooglePayService.Result values. Results
 * for other requests, and cancelled ones, are dropped. Each upstream ActivityResult is mapped by
 * toGooglePayResult, and only non-null results are emitted, so this flow can emit fewer items than
 * its upstream. A successful payment is turned into Stripe card parameters, from which billing
 * email, phone, name and card token are read. The first of these that is missing gives a Failure
 * with a localized message.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

import com.badoo.ribs.android.activitystarter.ActivityResult
import android.app.Activity
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.data.GooglePayException
import com.privovik.squire.data.GooglePayService
import com.privovik.squire.data.migration.Customer
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.stripe.android.model.PaymentMethodCreateParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.privovik.common.logging.Logger
import org.json.JSONObject

/**
 * Each collect call collects upstream again; deps supplies the resources used for error messages.
 */
internal class ActivityResultMapNotNullFlow(
    private val upstream: Flow<ActivityResult>,
    private val deps: BookingConfirm.Deps
) : Flow<GooglePayService.Result> {
    override suspend fun collect(collector: FlowCollector<GooglePayService.Result>) {
        upstream.collect {
            it.toGooglePayResult(deps)
                ?.let { result -> collector.emit(result) }
        }
    }

    /**
     * Returns null for results this flow should ignore, so collect filters them out.
     * RESULT_CANCELED also gives null, while any other unlisted result code gives Cancelled.
     */
    private fun ActivityResult.toGooglePayResult(deps: BookingConfirm.Deps): GooglePayService.Result? {
        // Request code used when launching the Google Pay payment sheet
        if (requestCode != 53) return null
        val res = deps.googlePayService.resources
        return when (resultCode) {
            Activity.RESULT_OK -> {
                val paymentData =
                    PaymentData.getFromIntent(data!!)
                        ?: return GooglePayService.Result.Failure(
                            GooglePayException(res.getString(R.string.payment_failed))
                        )
                // The Google Pay JSON is parsed into Stripe PaymentMethod create params and
                // flattened to a map, so billing and card fields can be read by key.
                val payment = PaymentMethodCreateParams.createFromGooglePay(JSONObject(paymentData.toJson())).toParamMap()
                val billingDetails = payment["billing_details"] as? Map<*, *>
                val email = billingDetails?.get("email") as? String
                    ?: return GooglePayService.Result.Failure(
                        GooglePayException(res.getString(R.string.payment_no_email))
                    )
                val phone = billingDetails["phone"] as? String
                    ?: return GooglePayService.Result.Failure(
                        GooglePayException(res.getString(R.string.payment_no_phone))
                    )
                val name = billingDetails["name"] as? String
                    ?: return GooglePayService.Result.Failure(
                        GooglePayException(res.getString(R.string.payment_no_name))
                    )
                val token = (payment["card"] as? Map<*, *>)?.get("token") as? String
                    ?: return GooglePayService.Result.Failure(
                        GooglePayException(res.getString(R.string.payment_invalid_card))
                    )
                GooglePayService.Result.Success(
                    Customer().also {
                        // Only the first two space-separated words are used. "Ann Lee" gives
                        // firstName "Ann" and lastName "Lee"; a single word "Ann" leaves lastName
                        // empty.
                        it.firstName = name.split(" ").getOrElse(0) { "" }
                        it.lastName = name.split(" ").getOrElse(1) { "" }
                        it.email = email
                        it.phone = phone
                    },
                    paymentToken = token
                )
            }
            Activity.RESULT_CANCELED -> null
            // The Status extra is logged even when it is null, then its statusMessage becomes the
            // Failure. Without a Status or message, a fixed resource string is used instead.
            AutoResolveHelper.RESULT_ERROR ->
                (data?.getParcelableExtra<Status>("com.google.android.gms.common.api.AutoResolveHelper.status"))
                    .also { Logger.error("$it") }
                    ?.statusMessage
                    ?.let { GooglePayService.Result.Failure(GooglePayException(it)) }
                    ?: GooglePayService.Result.Failure(
                        GooglePayException(res.getString(R.string.payment_no_email))
                    )
            else -> GooglePayService.Result.Cancelled
        }
    }
}
