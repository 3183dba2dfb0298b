/*
 * Parcelable argument bundle that carries a list of agreement prompt states into the agreement
 * prompts screen.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts.data

import android.os.Parcelable
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPromptState
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingAgreementPromptsArgs(
  val promptsStates: List<AgreementPromptState>
) : Parcelable
