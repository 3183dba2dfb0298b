/*
 * Stand-in for Firebase In-App Messaging's display callbacks (com.google.firebase.inappmessaging.internal.
 * DisplayCallbacksImpl, library internals, not served): only the static lambda bodies the app's merged
 * consumers call; they log the failure, or hand it to the waiting task.
 */
package com.google.firebase.inappmessaging.internal;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class DisplayCallbacksImpl {
    static final String TAG = "FIAM.Headless";

    private DisplayCallbacksImpl() {
    }

    /** An impression could not be logged. */
    public static void b(Throwable error) {
        Log.e(TAG, "Impression log failed", error);
    }

    /** A message action could not be logged. */
    public static void d(Throwable error) {
        Log.e(TAG, "Action log failed", error);
    }

    /** A logging step failed: the task waiting on it fails with the error. */
    public static void c(TaskCompletionSource<?> task, Throwable error) {
        task.setException(error instanceof Exception ? (Exception) error : new RuntimeException(error));
    }
}
