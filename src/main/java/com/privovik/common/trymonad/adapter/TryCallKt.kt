/*
 * Lazily builds one Moshi instance and a List<KeyedErrorMessage> adapter on the first parse of
 * keyed errors, then reuses both.
 */
package com.privovik.common.trymonad.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal val moshi = lazy { Moshi.Builder().build() }
internal val listErrorsAdapter: Lazy<JsonAdapter<List<KeyedErrorMessage>>> =
        lazy { moshi.value.adapter<List<KeyedErrorMessage>>(Types.newParameterizedType(List::class.java, KeyedErrorMessage::class.java)) }
