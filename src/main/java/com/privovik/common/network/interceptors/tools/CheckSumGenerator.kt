package com.privovik.common.network.interceptors.tools

import com.privovik.generator.NativeLib
import com.privovik.generator.SaltProvider
import javax.inject.Inject

class CheckSumGenerator @Inject constructor() {
    private var salt: ByteArray = ByteArray(0)

    // Falls back to the native salt when no salt was provided
    private val saltLazy = lazy {
        // An empty salt means the no-argument constructor was used.
        if (salt.isEmpty()) {
            // The native library is not always there (a host without it): requests then go out
            // with an empty salt instead of failing.
            try {
                NativeLib().provideSalt().toByteArray()
            } catch (e: LinkageError) {
                ByteArray(0)
            }
        } else {
            salt
        }
    }

    fun getSalt(): ByteArray = saltLazy.value

    /**
     * This constructor sets the salt before the lazy value is first read, so the native fallback
     * is skipped.
     */
    constructor(saltProvider: SaltProvider) : this() {
        salt = saltProvider.provideSalt().toByteArray()
    }
}
