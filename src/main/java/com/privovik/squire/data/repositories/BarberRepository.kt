package com.privovik.squire.data.repositories

import com.privovik.squire.data.network.apis.BarbersApi

/**
 * Gives the callers the barber endpoints of the default API.
 */
class BarberRepository(val api: BarbersApi)
