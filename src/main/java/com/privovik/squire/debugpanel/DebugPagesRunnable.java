/*
 * Runs one of two app restart actions as an RxJava Action. The provider's AppRestarter is looked
 * up when run() is called, not at construction.
 */
package com.privovik.squire.debugpanel;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable for the debug panel restart entries: kind 0 calls signOutAndRestart(), every other value
 * calls restartApp().
 */
public final class DebugPagesRunnable implements Action {
    // Selects which restart action runs.
    public final int kind;

    public final DebugPagesProvider provider;

    public DebugPagesRunnable(DebugPagesProvider debugPagesProvider, int kind) {
        this.kind = kind;
        this.provider = debugPagesProvider;
    }

    @Override
    public final void run() {
        // Both branches check the provider with Intrinsics before reaching its restarter.
        int kind = this.kind;
        DebugPagesProvider debugPagesProvider = this.provider;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(debugPagesProvider, "this$0");
                debugPagesProvider.getAppRestarter().signOutAndRestart();
                break;
            default:
                Intrinsics.checkNotNullParameter(debugPagesProvider, "this$0");
                debugPagesProvider.getAppRestarter().restartApp();
                break;
        }
    }
}
