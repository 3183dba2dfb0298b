/*
 * Stand-in for Firebase In-App Messaging's analytics trigger registry (com.google.firebase.inappmessaging.
 * internal.AnalyticsEventsManager, library internals, not served): keeps the number of campaigns of the last fetch;
 * no analytics connector is here, so no trigger is registered.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

public final class AnalyticsEventsManager {
    private int campaigns;

    public void updateContextualTriggers(FetchEligibleCampaignsResponse response) {
        campaigns = response.getMessagesCount();
    }

    public int getCampaignCount() {
        return campaigns;
    }
}
