/*
 * Stand-in for Firebase In-App Messaging's campaign fetch answer (com.google.internal.firebase.inappmessaging.v1.
 * sdkserving.FetchEligibleCampaignsResponse, a library-internal proto, not served): no campaign service is here,
 * so an answer holds no campaigns.
 */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import java.util.Collections;
import java.util.List;

public final class FetchEligibleCampaignsResponse {
    public List<Object> getMessagesList() {
        return Collections.emptyList();
    }

    public int getMessagesCount() {
        return getMessagesList().size();
    }
}
