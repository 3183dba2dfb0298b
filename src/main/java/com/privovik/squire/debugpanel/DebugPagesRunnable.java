package com.privovik.squire.debugpanel;

import actions.RunnableAction;

import support.KotlinRuntime;

/**
 * Runnable for the debug panel restart entries: kind 0 calls restart(), every other value calls
 * restartNow().
 */
public final class DebugPagesRunnable implements RunnableAction {
    // Selects which restart action runs.
    public final int kind;

    public final DebugPagesProvider provider;

    public DebugPagesRunnable(DebugPagesProvider debugPagesProvider, int kind) {
        this.kind = kind;
        this.provider = debugPagesProvider;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        DebugPagesProvider debugPagesProvider = this.provider;
        switch (kind) {
            case 0:
                KotlinRuntime.checkNotNullParameter(debugPagesProvider, "this$0");
                debugPagesProvider.appRestarter.restart();
                break;
            default:
                KotlinRuntime.checkNotNullParameter(debugPagesProvider, "this$0");
                debugPagesProvider.appRestarter.restartNow();
                break;
        }
    }
}
