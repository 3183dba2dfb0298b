/*
 * Handles taps on debug panel entries, with one listener class serving many entries; the kind
 * given at construction picks which branch of onClick runs. Each branch gets a store or cache from
 * the shared DebugPagesProvider and changes it. It then shows a toast, or restarts the app through
 * the provider so the next launch reads the new state. The activity is used for toasts, restarts
 * and image loader access, while the clicked view and entry are ignored.
 */
package com.privovik.squire.debugpanel;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.privovik.debugpanel.DebugPanelPagesProvider;
import com.privovik.splash.forceupdate.CheckUpdateResponse;
import com.privovik.squire.data.auth.AuthorizationFeature;

import java.time.LocalDate;
import java.util.Map;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;

import at.favre.lib.hood.interfaces.actions.OnClickAction;

import kotlin.jvm.internal.Intrinsics;

public final class DebugPagesActionListener implements OnClickAction {

    public final Activity activity;

    public final DebugPagesProvider provider;

    // Selects which debug action this listener performs.
    public final int kind;

    /**
     * Two-argument constructor that always selects kind 1, the image cache branch; its argument
     * order is the reverse of the three-argument constructor, which takes the provider first.
     */
    public DebugPagesActionListener(Activity activity, DebugPagesProvider debugPagesProvider) {
        this.kind = 1;
        this.activity = activity;
        this.provider = debugPagesProvider;
    }

    /**
     * General constructor: kinds 0 to 8 pick the matching branches below, and any other value, for
     * example 9 or -1, falls to the surveys cache branch.
     */
    public DebugPagesActionListener(DebugPagesProvider debugPagesProvider, Activity activity, int kind) {
        this.kind = kind;
        this.provider = debugPagesProvider;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view, Map.Entry<CharSequence, String> entry) {
        int kind = this.kind;
        Activity activity = this.activity;
        DebugPagesProvider debugPagesProvider = this.provider;
        switch (kind) {
            case 0:
                // Every branch checks both captured references with Intrinsics before using them.
                Intrinsics.checkNotNullParameter(debugPagesProvider, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // Clearing runs asynchronously on the IO dispatcher, so the toast below can appear
                // before the recent search cache is actually empty.
                Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> debugPagesProvider.getRecentSearchCache().clear());
                debugPagesProvider.showToast(activity, "Cache cleared!");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(debugPagesProvider, "this$0");
                // Disk cache clearing is sent to the IO dispatcher, while memory clearing below
                // stays on the thread that delivered the tap.
                Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> Glide.get(activity).clearDiskCache());
                // Clears the image loader's in-memory caches; this has to happen on the main thread.
                Glide glide = Glide.get(activity);
                glide.getClass();
                // Example: a tap delivered on the UI thread makes myLooper() equal the main
                // looper, so the flag becomes true and nothing is thrown; on any other thread the
                // branch throws here, after the disk clear was already dispatched and before the
                // toast.
                boolean onMainThread = false;
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    onMainThread = true;
                }
                if (!onMainThread) {
                    throw new IllegalArgumentException("You must call this method on the main thread");
                }
                // Empties the memory cache, the bitmap pool and the array pool.
                glide.clearMemory();
                debugPagesProvider.showToast(activity, "Cache cleared!");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(debugPagesProvider, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // Stores a forced update state, then restarts so the next launch reads it.
                debugPagesProvider.getForceUpdateStorage().saveState(CheckUpdateResponse.Update.Force);
                debugPagesProvider.restartApp(activity);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(debugPagesProvider, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // Same as the forced branch, but stores the optional update state.
                debugPagesProvider.getForceUpdateStorage().saveState(CheckUpdateResponse.Update.Optional);
                debugPagesProvider.restartApp(activity);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(debugPagesProvider, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // Epoch day 0 is 1970-01-01, a last showing date far in the past, so the next launch
                // treats the optional update as not shown for a long time.
                LocalDate ofEpochDay = LocalDate.ofEpochDay(0L);
                Intrinsics.checkNotNullExpressionValue(ofEpochDay, "ofEpochDay(0)");
                debugPagesProvider.getForceUpdateStorage().saveLastStateUpdateDate(ofEpochDay);
                debugPagesProvider.restartApp(activity);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(debugPagesProvider, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // Removes the stored last check date, then restarts so the next launch starts
                // without one.
                debugPagesProvider.getForceUpdateStorage().clearLastCheckDate();
                debugPagesProvider.restartApp(activity);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(debugPagesProvider, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // Unlike the other update branches, this one does not restart; the cleared state
                // only matters when it is next read.
                debugPagesProvider.getForceUpdateStorage().clearState();
                debugPagesProvider.showToast(activity, "Cleared!");
                break;
            case 7:
                Intrinsics.checkNotNullParameter(debugPagesProvider, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                debugPagesProvider.getAuthorizationFeature().accept(AuthorizationFeature.Wish.SignedOut.INSTANCE);
                debugPagesProvider.showToast(activity, "Logged out!");
                break;
            case 8:
                Intrinsics.checkNotNullParameter(debugPagesProvider, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // Resets the review store, then redraws the debug panel so the panel reflects the
                // reset before the toast shows.
                debugPagesProvider.getInAppReviewStore().reset();
                DebugPanelPagesProvider.refreshDebugView(activity);
                debugPagesProvider.showToast(activity, "Cleared!");
                break;
            default:
                Intrinsics.checkNotNullParameter(debugPagesProvider, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // Reached for any kind above 8 or below 0, and clears the surveys cache
                // synchronously on the calling thread.
                debugPagesProvider.getSurveysCache().clear();
                debugPagesProvider.showToast(activity, "Cleared!");
                break;
        }
    }
}
