// Stand-in for badoo RIBs' Android request-code registry (com.badoo.ribs:ribs-android), not served.
package com.badoo.ribs.android.requestcode

import android.os.Bundle

/**
 * Hands each owner (a RIB, by its id) its own group of request codes. A request code is the
 * owner's group number above [lowerBits] bits, and the owner's own code in those lower bits, so
 * `requestCode and requestCodeMask` gives back the owner's code and the rest finds the owner.
 * The groups are kept under "requestCodeRegistry" in the saved state, so results arriving after
 * a restore still reach their owner.
 */
class RequestCodeRegistry(
    initialState: Bundle?,
    val lowerBits: Int = 8
) {
    @Suppress("UNCHECKED_CAST")
    val requestCodes: MutableMap<String, Int> =
        (initialState?.getSerializable(KEY_REQUEST_CODE_REGISTRY) as? Map<String, Int>)
            ?.let { HashMap(it) } ?: HashMap()

    val requestCodeMask: Int = (1 shl lowerBits) - 1

    /** The owner's group bits, allocating the next free group on the first call. */
    fun generateGroup(ownerId: String): Int =
        requestCodes.getOrPut(ownerId) { (requestCodes.values.maxOrNull() ?: 0) + 1 } shl lowerBits

    /** The full request code for the owner's own [code], which must fit in the mask (1 and up). */
    fun requestCodeFor(ownerId: String, code: Int): Int {
        if (code < 1 || code > requestCodeMask) {
            throw RequestCodeDoesntFitInMask(
                "Requestcode '$code' does not fit requirements. Allowed min: 1, max: $requestCodeMask"
            )
        }
        return generateGroup(ownerId) + code
    }

    /** The owner a full request code was made for, or null if no owner has its group. */
    fun ownerOf(requestCode: Int): String? {
        val group = requestCode shr lowerBits
        return requestCodes.entries.firstOrNull { it.value == group }?.key
    }

    companion object {
        const val KEY_REQUEST_CODE_REGISTRY = "requestCodeRegistry"
    }
}

class RequestCodeDoesntFitInMask(message: String) : IllegalArgumentException(message)
