/*
 * Bundles error, content and a loading flag; both builders produce finished states with loading
 * off.
 */
package com.privovik.common.trymonad

data class Lce<out T>(
    val error: Throwable?,
    val content: T?,
    val isLoading: Boolean,
) {
    companion object {
        fun <T> success(content: T) = Lce(null, content, false)
        fun <T> error(error: Throwable) = Lce<T>(error, null, false)
    }
}
