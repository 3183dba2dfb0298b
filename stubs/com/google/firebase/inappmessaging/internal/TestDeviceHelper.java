/*
 * Stand-in for Firebase In-App Messaging's test-device check (com.google.firebase.inappmessaging.internal.
 * TestDeviceHelper, library internals, not served): counts campaign fetches; this device is never a test device.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

public final class TestDeviceHelper {
    private int fetchCount;

    public void processCampaignFetch(FetchEligibleCampaignsResponse response) {
        fetchCount++;
    }

    public boolean isDeviceInTestMode() {
        return false;
    }
}
