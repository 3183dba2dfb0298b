/*
 * Receives the outcome of the in-app update task and lets splash continue when it fails or ends
 * with result code 1, logging the reason.
 */
package com.privovik.splash;

import sg.f_2;
import sg.g_2;

public final class UpdateResultListener implements f_2, g_2 {
    public final Splash.Deps deps;
    public final int mode;

    public UpdateResultListener(Splash.Deps deps, int mode) {
        this.mode = mode;
        this.deps = deps;
    }

    @Override // sg.f_2
    public final void onFailure(Exception exc) {
        int mode = this.mode;
        Splash.Deps deps = this.deps;
        // Mode 0 logs the unavailable message; every other mode, including 1 and 2 from
        // UpdateCheckListener, logs that the update could not start, and both paths proceed.
        switch (mode) {
            case 0:
                yy.e_2.a.d("Update is not available at Google Play", exc);
                deps.splashController.proceed();
                return;
            default:
                yy.e_2.a.d("Can't start in-app-update", exc);
                deps.splashController.proceed();
                return;
        }
    }

    @Override // sg.g_2
    public final void onSuccess(Object obj) {
        Integer resultCode = (Integer) obj;
        // Any other result code, or null, does not proceed here; only code 1 logs and proceeds.
        if (resultCode != null && resultCode.intValue() == 1) {
            yy.e_2.a.e("In-app-update failed");
            this.deps.splashController.proceed();
        }
    }
}
