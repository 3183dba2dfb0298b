/*
 * Lets screens report errors as text or as a string resource; showError() and showError(throwable)
 * fall back to the generic error string.
 */
package com.privovik.squire.android.main

import androidx.annotation.StringRes
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text

interface CanShowError {
    fun showError(error: Text)
    fun showError(@StringRes errorMessage: Int)
    fun showError() = showError(R.string.error_generic)
    fun showError(error: Throwable) = showError()
    fun hideError() {}
}
