/*
 * Lets screens report errors as text or as a string resource; showGenericError falls back to the
 * generic error string.
 */
package com.privovik.squire.android.main

import androidx.annotation.StringRes
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text

interface CanShowError {
    fun showErrorMessage(error: Text)
    fun showErrorResource(@StringRes errorMessage: Int)
    fun showGenericError() = showErrorResource(R.string.error_generic)
}
