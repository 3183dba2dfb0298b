/*
 * Runs once update information arrives during the splash: if the reported availability allows it,
 * the update flow starts on the update manager with UpdateResultListener callbacks attached;
 * otherwise splash proceeds at once. Progress past the splash depends on splashController.proceed,
 * which may be called here or by the result listeners.
 */
package com.privovik.splash;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

import timber.log.Timber;

public final class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {
    public final Activity activity;
    public final Splash.Deps deps;
    public final AppUpdateManager updateManager;

    public UpdateCheckListener(AppUpdateManager updateManager, Activity activity, Splash.Deps deps) {
        this.updateManager = updateManager;
        this.activity = activity;
        this.deps = deps;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Only availability values 2 and 3 start the update; every other value takes the path that
        // logs and proceeds.
        int updateAvailability = appUpdateInfo.updateAvailability();
        Splash.Deps deps = this.deps;
        if (updateAvailability == 2 || updateAvailability == 3) {
            AppUpdateOptions updateOptions = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE);
            AppUpdateManager manager = this.updateManager;
            Activity activity = this.activity;
            Task<Integer> updateTask = manager.startUpdateFlow(appUpdateInfo, activity, updateOptions);
            UpdateResultListener updateResultListener = new UpdateResultListener(deps, 1);
            // The mode 1 listener takes the result on the main thread and the mode 2 listener the
            // failure; the mode only picks which message UpdateResultListener logs on failure.
            updateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateResultListener);
            updateTask.addOnFailureListener(new UpdateResultListener(deps, 2));
            return;
        }
        Timber.i("Update is not available at Google Play");
        deps.splashController.proceed();
    }
}
