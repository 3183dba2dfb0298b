package app.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.datadog.android.core.internal.utils.RuntimeUtilsKt;

import androidx.work.impl.WorkManagerImpl;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import com.datadog.android.core.internal.utils.WorkManagerUtilsKt;
import com.datadog.android.core.model.NetworkInfo;

/**
 * An implementation of [Application.ActivityLifecycleCallbacks] to track Activities lifecycle.
 * When the last activity stops while the app is in the background and the network is not
 * connected, an upload is triggered; the next start cancels the background upload work.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final LifecycleCallback callback;
    public final AtomicInteger resumedCount;
    public final AtomicInteger startedCount;
    public final AtomicBoolean pausedFlag;
    public final AtomicBoolean uploadPending;

    public ActivityLifecycleTracker(LifecycleCallback callback) {
        this.callback = callback;
        this.resumedCount = new AtomicInteger(0);
        this.startedCount = new AtomicInteger(0);
        // Both flags start true, so the app counts as paused before any resume and the first start
        // runs the cancel path.
        this.pausedFlag = new AtomicBoolean(true);
        this.uploadPending = new AtomicBoolean(true);
    }

    // region Application.ActivityLifecycleCallbacks

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // no op
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Runs only on the 0-to-1 transition of started activities. getAndSet clears the flag, so
        // later first starts skip this until a full stop sets it again.
        if (startedCount.incrementAndGet() == 1 && uploadPending.getAndSet(false)) {
            Context context = ((NetworkStateSource) callback).contextRef.get();
            if (context != null) {
                boolean available = false;
                // If this call throws, cancellation is skipped and the exception is swallowed.
                try {
                    WorkManagerImpl.getInstance(context);
                    available = true;
                } catch (Exception ignored) {
                }
                if (available) {
                    // Cancel the pending background upload work
                    try {
                        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
                        workManager.cancelAllWorkByTag("DatadogBackgroundUpload");
                    } catch (IllegalStateException e) {
                        // A failed cancel is logged rather than rethrown, so the activity start
                        // still completes.
                        RuntimeUtilsKt.getDevLogger().e("Error cancelling the UploadWorker", e, java.util.Collections.emptyMap());
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // pausedFlag clears only when the resumed count goes from 0 to 1.
        if (resumedCount.incrementAndGet() == 1) {
            if (pausedFlag.getAndSet(false)) {
                // nothing to notify on foregrounding
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // pausedFlag is set again only when the last resumed activity pauses.
        if (resumedCount.decrementAndGet() == 0) {
            if (!pausedFlag.getAndSet(true)) {
                // nothing to notify on backgrounding
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // no op
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Acts only when the last started activity stops while the app is still marked paused.
        if (startedCount.decrementAndGet() == 0) {
            if (pausedFlag.get()) {
                NetworkStateSource source = (NetworkStateSource) callback;
                NetworkInfo.Connectivity connectionType = source.networkInfoProvider.getLatestNetworkInfo().getConnectivity();
                // The upload worker is triggered only when no connection is reported; the pending flag below is set
                // either way.
                if (connectionType == NetworkInfo.Connectivity.NETWORK_NOT_CONNECTED) {
                    Context context = source.contextRef.get();
                    if (context != null) {
                        boolean available = false;
                        try {
                            WorkManagerImpl.getInstance(context);
                            available = true;
                        } catch (Exception ignored) {
                        }
                        if (available) {
                            WorkManagerUtilsKt.triggerUploadWorker(context);
                        }
                    }
                }
                // The next started event cancels the background upload work
                uploadPending.set(true);
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // no op
    }

    // endregion
}
