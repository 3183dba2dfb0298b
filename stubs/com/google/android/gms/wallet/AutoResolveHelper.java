/*
 * Stand-in for Google Pay's task resolver (com.google.android.gms.wallet.AutoResolveHelper; not served): the
 * payment sheet can't open here, so a failed task is handed back to the activity as RESULT_ERROR with its status,
 * under the request code.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                return;
            }
            Exception error = done.getException();
            Status status = error instanceof ApiException
                    ? ((ApiException) error).getStatus()
                    : new Status(CommonStatusCodes.INTERNAL_ERROR, String.valueOf(error));
            Intent data = new Intent().putExtra(EXTRA_STATUS, status);
            PendingIntent result = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_IMMUTABLE);
            try {
                result.send(activity, RESULT_ERROR, null);
            } catch (PendingIntent.CanceledException ignored) {
                // the activity is gone: nobody waits for the result
            }
        });
    }
}
