/*
 * Turns errors into displayable Text. Network and unexpected failures get fixed string resources,
 * and HTTP failures use the message carried by the exception.
 */
@file:JvmName("TryKt")

package com.privovik.common.trymonad

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.network.SquireException
import com.privovik.resources.Text

/**
 * A Multiple map with a "message" key yields only that entry; otherwise all values are
 * comma-joined, so {a=x, b=y} gives "x, y".
 */
fun SquireException.HttpException.ErrorMessage.toErrorMessage(): Text =
    when (val message = this) {
        is SquireException.HttpException.ErrorMessage.Single -> Text.PlainText(message.message)
        is SquireException.HttpException.ErrorMessage.Multiple -> message.messages
            .takeIf { it.containsKey("message") }
            ?.let { Text.PlainText(it["message"]!!) }
            ?: Text.PlainText(message.messages.values.joinToString { it })

        is SquireException.HttpException.ErrorMessage.Unexpected -> {
            Text.ResText(R.string.general_error)
        }
    }

/**
 * Any Throwable that is not one of these SquireException cases gets the general error text.
 */
fun Throwable.toText(): Text =
    when (val throwable = this) {
        is SquireException.NetworkException -> Text.ResText(R.string.network_error)
        is SquireException.UnexpectedException -> Text.ResText(R.string.general_error)
        is SquireException.HttpException -> throwable.errorMessage.toErrorMessage()
        else -> Text.ResText(R.string.general_error)
    }
