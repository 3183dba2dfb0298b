/*
 * Stand-in for Play in-app update's info (com.google.android.play.core.appupdate.AppUpdateInfo; Play core 1.10 is
 * not served): the availability and version the store answered.
 */
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    private final int updateAvailability;
    private final int availableVersionCode;

    public AppUpdateInfo(int updateAvailability, int availableVersionCode) {
        this.updateAvailability = updateAvailability;
        this.availableVersionCode = availableVersionCode;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }

    /** No update type is allowed when no update is available. */
    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return updateAvailability == com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE;
    }
}
