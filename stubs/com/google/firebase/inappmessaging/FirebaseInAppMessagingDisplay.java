/*
 * Stand-in for Firebase In-App Messaging's display hook (com.google.firebase.inappmessaging
 * .FirebaseInAppMessagingDisplay, not served): what shows a campaign message.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks callbacks);
}
