/*
 * Receives the outcome of the in-app update task and lets splash continue when it fails or ends
 * with result code 1, logging the reason.
 */
package com.privovik.splash;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import timber.log.Timber;

public final class UpdateResultListener implements OnFailureListener, OnSuccessListener<Integer> {
    public final Splash.Deps deps;
    public final int mode;

    public UpdateResultListener(Splash.Deps deps, int mode) {
        this.mode = mode;
        this.deps = deps;
    }

    @Override
    public final void onFailure(Exception exc) {
        int mode = this.mode;
        Splash.Deps deps = this.deps;
        // Mode 0 logs the unavailable message; every other mode, including 1 and 2 from
        // UpdateCheckListener, logs that the update could not start, and both paths proceed.
        switch (mode) {
            case 0:
                Timber.d(exc, "Update is not available at Google Play");
                deps.splashController.proceed();
                return;
            default:
                Timber.d(exc, "Can't start in-app-update");
                deps.splashController.proceed();
                return;
        }
    }

    @Override
    public final void onSuccess(Integer resultCode) {
        // Any other result code, or null, does not proceed here; only code 1 logs and proceeds.
        if (resultCode != null && resultCode.intValue() == 1) {
            Timber.e("In-app-update failed");
            this.deps.splashController.proceed();
        }
    }
}
