/*
 * Stand-in for Firebase In-App Messaging (com.google.firebase.inappmessaging.FirebaseInAppMessaging, not served;
 * no campaign service here): holds the display the app registers; no campaign arrives, so nothing is shown.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;

public final class FirebaseInAppMessaging {
    private static FirebaseInAppMessaging instance;

    private FirebaseInAppMessagingDisplay display;
    private boolean suppressed;

    private FirebaseInAppMessaging() {
    }

    public static synchronized FirebaseInAppMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseInAppMessaging();
        }
        return instance;
    }

    public void setMessageDisplayComponent(FirebaseInAppMessagingDisplay display) {
        this.display = display;
    }

    public void clearDisplayListener() {
        display = null;
    }

    public void setMessagesSuppressed(Boolean suppressed) {
        this.suppressed = suppressed;
    }

    public boolean areMessagesSuppressed() {
        return suppressed;
    }

    public void triggerEvent(String eventName) {
    }

    /** Shows a triggered message on the registered display, unless messages are suppressed. */
    public static void a(FirebaseInAppMessaging messaging, TriggeredInAppMessage message) {
        if (messaging.display == null || messaging.suppressed) {
            return;
        }
        messaging.display.displayMessage(message.getInAppMessage(), new FirebaseInAppMessagingDisplayCallbacks() {
            @Override
            public void impressionDetected() {
            }

            @Override
            public void messageDismissed() {
            }
        });
    }
}
