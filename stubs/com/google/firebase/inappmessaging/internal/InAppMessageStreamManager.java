/*
 * Stand-in for Firebase In-App Messaging's message stream (com.google.firebase.inappmessaging.internal.
 * InAppMessageStreamManager, library internals, not served): only the static lambda bodies the app's merged
 * consumers call; each logs what happened to a campaign fetch, the cache or the impression store.
 */
package com.google.firebase.inappmessaging.internal;

import android.util.Log;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

public final class InAppMessageStreamManager {
    private static final String TAG = DisplayCallbacksImpl.TAG;

    /** Campaigns came from the service. */
    public static void r(FetchEligibleCampaignsResponse response) {
        Log.d(TAG, "Fetched " + response.getMessagesCount() + " campaigns from the service");
    }

    /** Campaigns came from the cache. */
    public static void g(FetchEligibleCampaignsResponse response) {
        Log.d(TAG, "Fetched " + response.getMessagesCount() + " campaigns from the cache");
    }

    public static void j(Throwable error) {
        Log.w(TAG, "Campaign cache read failed", error);
    }

    public static void p(Throwable error) {
        Log.w(TAG, "Campaign cache write failed", error);
    }

    public static void v(Throwable error) {
        Log.w(TAG, "Campaign fetch failed", error);
    }

    public static void x(Throwable error) {
        Log.w(TAG, "Impression store read failed", error);
    }

    public static void w(Throwable error) {
        Log.e(TAG, "Message stream failed", error);
    }

    /** Whether the app is in the foreground, or a campaign has been shown. */
    public static void y(Boolean value) {
        Log.d(TAG, "Fetch condition: " + value);
    }

    /** An analytics or foreground event that can trigger campaigns. */
    public static void i(String event) {
        Log.d(TAG, "Event received: " + event);
    }

    /** Whether a campaign was impressed already, for the given stream. */
    public static void u(InAppMessageStreamManager manager, Boolean impressed) {
        Log.d(TAG, "Campaign impressed: " + impressed);
    }
}
