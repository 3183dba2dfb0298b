/*
 * Stand-in for Firebase In-App Messaging's display callbacks (com.google.firebase.inappmessaging
 * .FirebaseInAppMessagingDisplayCallbacks, not served).
 */
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
    void impressionDetected();

    void messageDismissed();
}
