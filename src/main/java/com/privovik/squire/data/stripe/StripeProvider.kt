package com.privovik.squire.data.stripe

import android.app.Application
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * The app's Stripe client with the publishable key of the backend in use; Stripe's own screens
 * read the same key from PaymentConfiguration.
 */
class StripeProvider @Inject constructor(
    private val application: Application,
    @Named("StripeKey") private val stripeKey: String,
) : Provider<Stripe> {

    override fun get(): Stripe {
        PaymentConfiguration.init(application, stripeKey)
        return Stripe(application, stripeKey)
    }
}
