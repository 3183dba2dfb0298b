/*
 * Wraps CartApi so that creating or updating a cart returns CartInfo. Each call sends the request
 * under the shop's id, then maps the Try result through toCartInfoResult with the shop and the
 * ignoreBreakdownPrice flag.
 */
package com.privovik.squire.data.features.cart

import com.privovik.common.trymonad.Try
import com.privovik.squire.data.features.cart.api.CartApi
import com.privovik.squire.data.features.cart.api.CartRequest
import com.privovik.squire.data.features.shops.Shop
import javax.inject.Inject

class CartRepository @Inject constructor(val api: CartApi) {
    suspend fun createCart(shop: Shop, request: CartRequest, ignoreBreakdownPrice:Boolean): Try<CartInfo> {
        val cartResult = api.createCart(shop.id, request)

        return cartResult.toCartInfoResult(shop, ignoreBreakdownPrice)
    }

    /**
     * Same as createCart but targets an existing cart by cartId.
     */
    suspend fun updateCart(shop: Shop, cartId: String, request: CartRequest, ignoreBreakdownPrice: Boolean): Try<CartInfo> {
        val cartResult = api.updateCart(shop.id, cartId, request)

        return cartResult.toCartInfoResult(shop, ignoreBreakdownPrice)
    }
}
