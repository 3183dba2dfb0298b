/*
 * Handles completion of the FCM registration-token task. When task.p() is false it logs task.k()
 * and returns. Otherwise it casts task.l() to String, passes it to successCallback, and only then
 * logs it.
 */
package com.privovik.squire.data.auth;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

public final class FcmTokenListener implements com.google.android.gms.tasks.OnCompleteListener {
    public final Function1 successCallback;

    public FcmTokenListener(Function1 successCallback) {
        this.successCallback = successCallback;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            timber.log.Timber.i(task.getException(), "Fetching FCM registration token failed");
            return;
        }
        String tokenFromTask = (String) task.getResult();
        successCallback.invoke(tokenFromTask);
        timber.log.Timber.d("Got the token: %s", tokenFromTask);
    }
}
