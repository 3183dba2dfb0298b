/*
 * Source values and the raw referrer string that GooglePlayReferrerService compares against when
 * classifying an install.
 */
@file:JvmName("GooglePlayReferrerServiceKt")

package com.privovik.squire.data

internal const val UTM_SOURCE_GOOGLE_PLAY = "google-play"
internal const val UTM_SOURCE_OTHER_STORES = "(not set)"
internal const val UTM_NOT_SET_STRING = "utm_source=(not%20set)&utm_medium=(not%20set)"
