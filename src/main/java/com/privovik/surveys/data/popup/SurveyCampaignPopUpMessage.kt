package com.privovik.surveys.data.popup

import com.privovik.pop_up_messages.data.PopUpMessage
import com.privovik.surveys.data.Campaign
import kotlinx.parcelize.Parcelize

/**
 * A survey campaign waiting for its turn among the pop-up messages.
 */
@Parcelize
data class SurveyCampaignPopUpMessage(val campaign: Campaign) : PopUpMessage
