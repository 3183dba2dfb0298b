package app.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bumptech.glide.f_2;

import g5.p_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.prefs.e_2;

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
                    p_2.j(context);
                    available = true;
                } catch (Exception ignored) {
                }
                if (available) {
                    // Cancel the pending background upload work
                    try {
                        p_2 workManager = p_2.j(context);
                        p5.a_2 cancelTask = new p5.a_2(workManager, "DatadogBackgroundUpload", 1);
                        ((r5.c_2) workManager.d).a(cancelTask);
                    } catch (IllegalStateException e) {
                        // A failed cancel is logged rather than rethrown, so the activity start
                        // still completes.
                        f_2.v(kb.b_2.b, "Error cancelling the UploadWorker", e, 4);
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
                lb.c_2 connectionType = source.networkInfoProvider.b().a;
                // e_2.x0 runs only when no connection is reported; the pending flag below is set
                // either way.
                if (connectionType == lb.c_2.NETWORK_NOT_CONNECTED) {
                    Context context = source.contextRef.get();
                    if (context != null) {
                        boolean available = false;
                        try {
                            p_2.j(context);
                            available = true;
                        } catch (Exception ignored) {
                        }
                        if (available) {
                            e_2.x0(context);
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
