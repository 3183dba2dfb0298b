/*
 * Reports a failed processing step. The error type picks a headline, the error delegate turns the
 * throwable into detail text, and both are emitted as a failed result.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing

// region Send processing inputs error

internal suspend fun sendProcessingInputError(deps: BookingFlow.Deps, type: BookingFlow.ProcessingErrorType, error: Throwable) {
  // The when covers every error type, so a new type needs a message here.
  val text = when (type) {
    BookingFlow.ProcessingErrorType.CARD_CREATION -> Text.ResText(R.string.payment_invalid_card)
    BookingFlow.ProcessingErrorType.BOOK_APPT -> Text.ResText(R.string.payment_failed)
    BookingFlow.ProcessingErrorType.CUSTOMER_UPDATE -> Text.ResText(R.string.customer_info_update_failed)
  }

  deps.bookingProcessingInputs.emit(BookingProcessing.Input.ProcessingFinished(
    BookingProcessing.ProcessingResult.ProcessingFailed(text, deps.errorDelegate.errorToText(error))
  ))
}

// endregion
