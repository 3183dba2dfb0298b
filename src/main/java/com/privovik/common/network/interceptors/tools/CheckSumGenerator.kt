package com.privovik.common.network.interceptors.tools

import com.privovik.generator.NativeLib
import com.privovik.generator.SaltProvider
import javax.inject.Inject
import ov.y_2

class CheckSumGenerator @Inject constructor() {
    private var salt: ByteArray = ByteArray(0)

    // Falls back to the native salt when no salt was provided
    private val saltLazy = lazy {
        // An empty salt means the no-argument constructor was used.
        if (salt.isEmpty()) {
            y_2.i(NativeLib().a())
        } else {
            salt
        }
    }

    /**
     * This constructor sets the salt before the lazy value is first read, so the native fallback
     * is skipped.
     */
    constructor(saltProvider: SaltProvider) : this() {
        salt = y_2.i(saltProvider.provideSalt())
    }
}
