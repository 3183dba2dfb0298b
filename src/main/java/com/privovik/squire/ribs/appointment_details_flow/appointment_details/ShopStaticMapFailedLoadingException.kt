/*
 * A Throwable for a failed static map load, naming the shop and its id.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details

class ShopStaticMapFailedLoadingException(shopId: String, shopName: String?) :
    Throwable(
        "Could not load staticMap for shop '$shopName'" +
                " with id '$shopId'"
    )
