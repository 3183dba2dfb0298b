package com.privovik.squire.utils

/**
 * Tells the appointment cells whether shops are named the flagship way (brand name) or by their
 * own alias; the app binds one for the whole app.
 */
class ShopNameHelper(val isFlagship: Boolean)
