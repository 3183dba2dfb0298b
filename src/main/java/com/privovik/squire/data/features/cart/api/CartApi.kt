/*
 * Declares three suspending cart calls scoped to one shop: create a cart, replace it by id, and
 * check it out. Each call returns its decoded response wrapped in Try.
 */
package com.privovik.squire.data.features.cart.api

import com.privovik.common.trymonad.Try

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CartApi {
    @POST("/v2/shop/{shopId}/cart")
    suspend fun createCart(@Path("shopId") shopId: String, @Body body: CartRequest): Try<CartResponse>

    /**
     * Sends the same CartRequest body as creation, but with PUT to an existing cart id in the
     * path.
     */
    @PUT("/v2/shop/{shopId}/cart/{cartId}")
    suspend fun updateCart(@Path("shopId") shopId: String, @Path("cartId") cartId: String, @Body body: CartRequest): Try<CartResponse>

    @POST("/v2/shop/{shopId}/cart/{cartId}/checkout")
    suspend fun checkoutCart(@Path("shopId") shopId: String, @Path("cartId") cartId: String, @Body body: CartCheckoutRequest): Try<CartCheckoutResponse>
}
