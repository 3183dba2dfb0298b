/*
 * Runs once update information arrives during the splash: if the reported availability allows it,
 * the update flow starts on the update manager with UpdateResultListener callbacks attached;
 * otherwise splash proceeds at once. Progress past the splash depends on splashController.proceed,
 * which may be called here or by the result listeners.
 */
package com.privovik.splash;

import android.app.Activity;

import bi.s_2;
import bi.t_2;

import sg.g_2;
import sg.j_2;
import sg.w_2;

public final class UpdateCheckListener implements g_2 {
    public final Activity activity;
    public final Splash.Deps deps;
    public final bi.b_2 updateManager;

    public UpdateCheckListener(bi.b_2 updateManager, Activity activity, Splash.Deps deps) {
        this.updateManager = updateManager;
        this.activity = activity;
        this.deps = deps;
    }

    @Override // sg.g_2
    public final void onSuccess(Object obj) {
        bi.a_2 appUpdateInfo = (bi.a_2) obj;
        // Only availability values 2 and 3 start the update; every other value takes the path that
        // logs and proceeds.
        int updateAvailability = appUpdateInfo.a;
        Splash.Deps deps = this.deps;
        if (updateAvailability == 2 || updateAvailability == 3) {
            s_2 optionsBuilder = new s_2();
            optionsBuilder.a = (byte) (optionsBuilder.a | 1);
            optionsBuilder.a = (byte) (optionsBuilder.a | 2);
            // A value other than 3 throws IllegalStateException listing each property whose bit, 1
            // or 2, is clear.
            if (optionsBuilder.a != 3) {
                StringBuilder sb = new StringBuilder();
                if ((optionsBuilder.a & 1) == 0) {
                    sb.append(" appUpdateType");
                }
                if ((optionsBuilder.a & 2) == 0) {
                    sb.append(" allowAssetPackDeletion");
                }
                throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
            }
            t_2 updateOptions = new t_2(1, false);
            bi.b_2 manager = this.updateManager;
            Activity activity = this.activity;
            // The cast requires the manager to be the com.google.android.play.core.appupdate.a_2
            // implementation; any other implementation throws ClassCastException.
            w_2 updateTask = ((com.google.android.play.core.appupdate.a_2) manager).a(appUpdateInfo, activity, updateOptions);
            UpdateResultListener updateResultListener = new UpdateResultListener(deps, 1);
            // The mode 1 listener is registered through f with j_2.a and the mode 2 listener
            // through e; the mode only picks which message UpdateResultListener logs on failure.
            updateTask.f(j_2.a, updateResultListener);
            updateTask.e(new UpdateResultListener(deps, 2));
            return;
        }
        yy.e_2.a.o("Update is not available at Google Play");
        deps.splashController.proceed();
    }
}
