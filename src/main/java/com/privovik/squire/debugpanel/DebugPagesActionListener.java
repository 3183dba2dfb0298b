package com.privovik.squire.debugpanel;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.privovik.debugpanel.DebugPanelPagesProvider;
import com.privovik.splash.forceupdate.CheckUpdateResponse;
import com.privovik.squire.data.auth.AuthorizationFeature;

import scopes.ScopeFactory;

import java.time.LocalDate;
import java.util.Map;

import kotlinx.coroutines.Dispatchers;

import imagecache.CacheUtils;
import imagecache.MemoryLruCache;

import entries.EntryClickListener;

import arraypool.SizedArrayPool;

import support.KotlinRuntime;

/**
 * One listener class serves several debug panel entries; the kind field picks the action, so kind
 * values must stay in step with the code that builds these listeners.
 */
public final class DebugPagesActionListener implements EntryClickListener {

    public final Activity activity;

    public final DebugPagesProvider provider;

    // Selects which debug action this listener performs.
    public final int kind;

    /**
     * This two-argument constructor always uses kind 1, the image cache clearing action.
     */
    public DebugPagesActionListener(Activity activity, DebugPagesProvider debugPagesProvider) {
        this.kind = 1;
        this.activity = activity;
        this.provider = debugPagesProvider;
    }

    public DebugPagesActionListener(DebugPagesProvider debugPagesProvider, Activity activity, int kind) {
        this.kind = kind;
        this.provider = debugPagesProvider;
        this.activity = activity;
    }

    @Override
    public final void onEntryClick(View view, Map.Entry entry) {
        int kind = this.kind;
        Activity activity = this.activity;
        DebugPagesProvider debugPagesProvider = this.provider;
        // The order of checks inside each case follows the captured values; the names passed to
        // the checks only label a failure.
        switch (kind) {
            case 0:
                KotlinRuntime.checkNotNullParameter(debugPagesProvider, "this$0");
                KotlinRuntime.checkNotNullParameter(activity, "$activity");
                // Cache clearing runs in the background on the IO dispatcher, so the toast can
                // appear before the clearing has finished.
                KotlinRuntime.launch(ScopeFactory.create(Dispatchers.getIO()), null, 0, new DebugPagesProvider$getPages$3$1(debugPagesProvider, null), 3);
                debugPagesProvider.showToast(activity, "Cache cleared!");
                break;
            case 1:
                KotlinRuntime.checkNotNullParameter(activity, "$activity");
                KotlinRuntime.checkNotNullParameter(debugPagesProvider, "this$0");
                KotlinRuntime.launch(ScopeFactory.create(Dispatchers.getIO()), null, 0, new DebugPagesProvider$getPages$4$1(activity, null), 3);
                // Clears the image loader's in-memory caches; this has to happen on the main thread.
                Glide glide = Glide.get(activity);
                glide.getClass();
                // This read only touches the utility class and has no effect of its own here.
                char[] charTable = CacheUtils.CHAR_TABLE;
                boolean onMainThread = false;
                // The memory caches may be trimmed only from the main thread; any other thread
                // throws IllegalArgumentException before anything is cleared.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    onMainThread = true;
                }
                if (!onMainThread) {
                    throw new IllegalArgumentException("You must call this method on the main thread");
                }
                ((MemoryLruCache) glide.memoryCache).trimToSize(0L);
                glide.bitmapPool.clearMemory();
                SizedArrayPool arrayPool = (SizedArrayPool) glide.arrayPool;
                // Eviction on the array pool happens under its own lock so it cannot race with
                // concurrent get and put calls.
                synchronized (arrayPool) {
                    arrayPool.evictToSize(0);
                }
                debugPagesProvider.showToast(activity, "Cache cleared!");
                break;
            case 2:
                KotlinRuntime.checkNotNullParameter(debugPagesProvider, "this$0");
                KotlinRuntime.checkNotNullParameter(activity, "$activity");
                debugPagesProvider.forceUpdateStorage.setUpdate(CheckUpdateResponse.Update.Force);
                debugPagesProvider.restartApp(activity);
                break;
            case 3:
                KotlinRuntime.checkNotNullParameter(debugPagesProvider, "this$0");
                KotlinRuntime.checkNotNullParameter(activity, "$activity");
                debugPagesProvider.forceUpdateStorage.setUpdate(CheckUpdateResponse.Update.Optional);
                debugPagesProvider.restartApp(activity);
                break;
            case 4:
                KotlinRuntime.checkNotNullParameter(debugPagesProvider, "this$0");
                KotlinRuntime.checkNotNullParameter(activity, "$activity");
                // Epoch day 0 is 1970-01-01, a last check date far in the past, so the next launch
                // treats an update check as overdue.
                LocalDate ofEpochDay = LocalDate.ofEpochDay(0L);
                KotlinRuntime.checkNotNullExpressionValue(ofEpochDay, "ofEpochDay(0)");
                debugPagesProvider.forceUpdateStorage.setLastCheckDate(ofEpochDay);
                debugPagesProvider.restartApp(activity);
                break;
            case 5:
                KotlinRuntime.checkNotNullParameter(debugPagesProvider, "this$0");
                KotlinRuntime.checkNotNullParameter(activity, "$activity");
                debugPagesProvider.forceUpdateStorage.resetUpdate();
                debugPagesProvider.restartApp(activity);
                break;
            case 6:
                KotlinRuntime.checkNotNullParameter(debugPagesProvider, "this$0");
                KotlinRuntime.checkNotNullParameter(activity, "$activity");
                debugPagesProvider.forceUpdateStorage.clear();
                debugPagesProvider.showToast(activity, "Cleared!");
                break;
            case 7:
                KotlinRuntime.checkNotNullParameter(debugPagesProvider, "this$0");
                KotlinRuntime.checkNotNullParameter(activity, "$activity");
                debugPagesProvider.authorizationFeature.accept(AuthorizationFeature.Wish.SignedOut.instance);
                debugPagesProvider.showToast(activity, "Logged out!");
                break;
            case 8:
                KotlinRuntime.checkNotNullParameter(debugPagesProvider, "this$0");
                KotlinRuntime.checkNotNullParameter(activity, "$activity");
                debugPagesProvider.inAppReviewStore.reset();
                // The panel is refreshed so that entries showing review state display the reset
                // values.
                DebugPanelPagesProvider.refresh(activity);
                debugPagesProvider.showToast(activity, "Cleared!");
                break;
            // Any kind above 8 falls through to clearing the surveys cache.
            default:
                KotlinRuntime.checkNotNullParameter(debugPagesProvider, "this$0");
                KotlinRuntime.checkNotNullParameter(activity, "$activity");
                debugPagesProvider.surveysCache.clear();
                debugPagesProvider.showToast(activity, "Cleared!");
                break;
        }
    }
}
