/*
 * Maps Lce states to results, one at a time or across a flow; loading is always checked first.
 */
@file:JvmName("LceKt")

package com.privovik.common.trymonad

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

inline fun <T, R> Lce<T>.fold(
    onContent: (T) -> R,
    onError: (Throwable) -> R,
    onLoading: () -> R,
): R = when {
    // Loading wins even when error or content is also set.
    isLoading -> onLoading()
    // An error beats content here; otherwise content must be non-null, since it is unwrapped with
    // !!.
    error != null -> onError(error)
    else -> onContent(content!!)
}

/**
 * Transforms each item in the flow using the specified functions based on the state of the Lce.
 *
 * @param T The type of the elements in the flow.
 * @param R The type of the transformed elements in the flow.
 * @param onLoading A function to be applied when the loading state is true.
 *        If not provided, the loading state is ignored.
 * @param onError A function to be applied when an error occurs.
 * @param onContent A suspend function to be applied when content is successfully fetched.
 * @return A flow of transformed elements based on the state of each Lce item.
 */
fun <T, R> Flow<Lce<T>>.transformLce(
    onLoading: (() -> R)? = null,
    onError: (Throwable) -> R,
    onContent: suspend (T) -> R,
): Flow<R> = transform { lce ->
    when {
        // Without onLoading, loading items are dropped, so the output may have fewer items than
        // the input.
        lce.isLoading -> if (onLoading != null) emit(onLoading())
        // Unlike fold, non-null content beats an error; null content with no error emits nothing.
        lce.content == null -> lce.error?.let { emit(onError(it)) }
        else -> emit(onContent(lce.content))
    }
}
