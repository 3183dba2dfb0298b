/*
 * Reported when a view model's saved state parcels to more bytes than the saved-state limit; the
 * state is then dropped from the SavedStateHandle.
 */
package com.privovik.common.presentation.viewmodel

class StateTooLargeException(key: String, size: Int) :
    IllegalStateException("Saved state \"$key\" is $size bytes")
