/*
 * Handles completion of the FCM registration-token task. When task.p() is false it logs task.k()
 * and returns. Otherwise it casts task.l() to String, passes it to successCallback, and only then
 * logs it.
 */
package com.privovik.squire.data.auth;

import sg.Task;

import ws.k_2;

public final class FcmTokenListener implements sg.e_2 {
    public final k_2 successCallback;

    public FcmTokenListener(k_2 successCallback) {
        this.successCallback = successCallback;
    }

    @Override // sg.e_2
    public final void onComplete(Task task) {
        if (!task.p()) {
            yy.e_2.a.n("Fetching FCM registration token failed", task.k());
            return;
        }
        String tokenFromTask = (String) task.l();
        successCallback.invoke(tokenFromTask);
        yy.e_2.a.c("Got the token: %s", tokenFromTask);
    }
}
