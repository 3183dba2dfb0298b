/*
 * Moshi model of one keyed error entry, where the key may be null and the message is required.
 */
package com.privovik.common.trymonad.adapter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class KeyedErrorMessage(@Json(name = "key") val key: String?, @Json(name = "message") val message: String)
