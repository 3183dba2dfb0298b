/*
 * Reads an intent's confirmationCode extra, or null without extras or key.
 */
@file:JvmName("SquireMessagingServiceKt")

package com.privovik.squire.data

import android.content.Intent

val Intent.confirmationCode: String?
    get() = extras?.getString("confirmationCode", null)
