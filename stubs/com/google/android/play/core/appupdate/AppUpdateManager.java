/*
 * Stand-in for Play in-app update's manager (com.google.android.play.core.appupdate.AppUpdateManager; Play core
 * 1.10 is not served and there is no Play store here).
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();

    Task<Integer> startUpdateFlow(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions options);

    Task<Void> completeUpdate();
}
