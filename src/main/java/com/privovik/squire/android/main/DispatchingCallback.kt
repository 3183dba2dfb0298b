/*
 * Small callbacks of the app in one class: the tag picks the job and the payload is what it works
 * on. The debug panel reads its live rows through it (payload DebugPagesProvider, tags 0 to 6) and
 * opens the theme test screen with it (payload the activity, tag 7).
 */
package com.privovik.squire.android.main

import android.view.View
import at.favre.lib.hood.interfaces.actions.OnClickAction
import at.favre.lib.hood.interfaces.values.DynamicValue
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.debugpanel.DebugPagesProvider

class DispatchingCallback(@JvmField val payload: Any, @JvmField val tag: Int) : DynamicValue<String>, OnClickAction {

    override fun getValue(): String {
        val provider = payload as DebugPagesProvider
        return when (tag) {
            0 -> provider.currentCustomerV3Repository.currentCustomer()?.id
            1 -> (provider.authorizationFeature.state.state as? AuthorizationFeature.State.AuthState.SignedIn)?.user?.id
            2 -> provider.inAppReviewStore.interstitialBookingCount?.toString()
            3 -> provider.inAppReviewStore.isLoveItClicked.toString()
            4 -> provider.surveysCache.getCachedQuestions().size.toString()
            // The cache records sent campaigns only to answer isSurveyHandled; it keeps no list to show
            5 -> null
            else -> provider.surveysCache.getDelayTill().toString()
        } ?: "-"
    }

    override fun onClick(view: View, entry: Map.Entry<CharSequence, String>?) {
        // The theme test screen (tag 7, payload the activity) is not among the sources, so the
        // button opens nothing
    }
}
