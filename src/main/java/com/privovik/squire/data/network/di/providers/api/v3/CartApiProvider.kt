/*
 * Supplies CartApi as a proxy from the @FlagshipV3 Retrofit, so cart calls use that instance's
 * base URL and adapters.
 */
package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.features.cart.api.CartApi
import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class CartApiProvider @Inject constructor(
    @FlagshipV3 private val retrofit: Retrofit
) : Provider<CartApi> {
    override fun get(): CartApi = retrofit.create(CartApi::class.java)
}
