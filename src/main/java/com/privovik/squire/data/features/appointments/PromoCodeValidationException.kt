package com.privovik.squire.data.features.appointments

import com.privovik.resources.Text

/**
 * The backend's reason for refusing a code, shown to the user as is.
 */
class PromoCodeValidationException(message: Text) : Exception(message.toString()) {
    val errorMessage: Text = message
}
