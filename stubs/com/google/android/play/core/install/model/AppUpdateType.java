/*
 * Stand-in for Play in-app update's update types (com.google.android.play.core.install.model.AppUpdateType; Play
 * core 1.10 is not served).
 */
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
