package com.privovik.squire.android.app

import com.squareup.moshi.Moshi
import com.stripe.android.Stripe
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import timber.log.Timber
import toothpick.Scope

/**
 * Builds the app's heavy singletons (HTTP client, JSON adapters, REST adapter, the Stripe client, which
 * sets the PaymentConfiguration Stripe's card widget reads) on a background thread at start, so the first
 * screen does not wait for them on the main thread.
 */
object DiPrefetcher {

    fun prefetch(scope: Scope) {
        thread(name = "DiPrefetcher", isDaemon = true) {
            listOf(OkHttpClient::class.java, Moshi::class.java, Retrofit::class.java, Stripe::class.java).forEach { type ->
                runCatching { scope.getInstance(type) }.onFailure { Timber.w(it, "prefetch of %s", type.simpleName) }
            }
        }
    }
}
