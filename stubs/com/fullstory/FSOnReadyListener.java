/*
 * Stand-in for FullStory's ready callback (com.fullstory.FSOnReadyListener, not served).
 */
package com.fullstory;

public interface FSOnReadyListener {
    void onReady(FSSessionData sessionData);
}
