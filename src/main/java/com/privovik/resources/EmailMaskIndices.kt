package com.privovik.resources

import java.io.Serializable

/**
 * Indices of an email address to mask: every character after the first one and before
 * the last `.`, except the `@`.
 */
internal object EmailMaskIndices : (String) -> IntArray, Serializable {
    const val index = 0
    override fun invoke(email: String): IntArray {
        val topLevelDomainIndex = email
            .indexOfLast { it == '.' }
        val atIndex = email
            .indexOf(char = '@')
        return email.indices
            .drop(n = 1)
            .filterNot { it == atIndex }
            .filter { it < topLevelDomainIndex }
            .toIntArray()
    }
}
