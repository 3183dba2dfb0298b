/*
 * Supplies a MainActivity's MainViewModel through the javax.inject Provider interface. get asks
 * the activity on every call, and nothing is stored here.
 */
package com.privovik.squire.android.main;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityProvider implements Provider {

    public final int type;

    public final MainActivity activity;

    public ActivityProvider(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final Object get() {
        int type = this.type;
        MainActivity mainActivity = this.activity;
        // Both branches return the same value, so the type given at construction does not change
        // the result.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "$activity");
                return mainActivity.getMainViewModel();
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "$activity");
                return mainActivity.getMainViewModel();
        }
    }
}
