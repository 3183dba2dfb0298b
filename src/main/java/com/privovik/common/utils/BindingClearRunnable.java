/*
 * Runnable holding a ViewBindingProperty owner and a kind number, both set once in the
 * constructor. Its run method switches on the kind, and the branch taken writes null into the
 * owner's binding field.
 */
package com.privovik.common.utils;

import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

/** Drops the binding cached by a {@link ViewBindingProperty}; every kind does the same. */
public final class BindingClearRunnable implements Runnable {
    public final int kind;
    public final ViewBindingProperty owner;

    public BindingClearRunnable(ViewBindingProperty viewBindingProperty, int i) {
        this.kind = i;
        this.owner = viewBindingProperty;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ViewBindingProperty property = this.owner;
        switch (i) {
            case 0:
                Handler handler = ViewBindingProperty.HANDLER;
                // A null owner fails here with an exception, before the binding field is written.
                Intrinsics.checkNotNullParameter(property, "this$0");
                property.binding = null;
                return;
            default:
                Handler handler2 = ViewBindingProperty.HANDLER;
                Intrinsics.checkNotNullParameter(property, "this$0");
                property.binding = null;
                return;
        }
    }
}
