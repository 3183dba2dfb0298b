package com.privovik.resources

import java.io.Serializable

/**
 * Indices of a phone number to mask: every character except the first two and the last two.
 */
internal object PhoneMaskIndices : (String) -> IntArray, Serializable {
    const val index = 0
    /**
     * Strings of four characters or fewer give an empty array. "0123456" masks indices 2..4.
     */
    override fun invoke(phone: String): IntArray {
        return phone.indices
            .drop(n = 2)
            .dropLast(n = 2)
            .toIntArray()
    }
}
