package com.privovik.squire.data.stripe

import android.app.Application
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.data.environment.Environment
import javax.inject.Inject
import javax.inject.Provider

/**
 * The Stripe publishable key of the backend in use: the live key for production, the test key for
 * every other backend.
 */
class StripeKeyProvider @Inject constructor(
    private val application: Application,
    private val environment: Environment,
) : Provider<String> {

    override fun get(): String = application.getString(
        if (environment == Environment.Production) R.string.stripe_publishable_key else R.string.stripe_publishable_key_test
    )
}
