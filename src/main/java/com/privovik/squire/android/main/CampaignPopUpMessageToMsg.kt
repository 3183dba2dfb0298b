/*
 * Wraps an approved survey campaign pop-up message in Main.Msg.ShowCampaignPopUpMessage so that
 * the pop-up subscription in Main.init can feed it into the main program.
 */
package com.privovik.squire.android.main

import com.privovik.surveys.data.popup.SurveyCampaignPopUpMessage

object CampaignPopUpMessageToMsg : (SurveyCampaignPopUpMessage) -> Main.Msg {
    override fun invoke(
        message: SurveyCampaignPopUpMessage
    ) = Main.Msg.ShowCampaignPopUpMessage(
        message
    )
}
