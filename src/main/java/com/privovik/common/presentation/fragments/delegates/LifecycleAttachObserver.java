/*
 * Reacts to each emitted lifecycle owner by handing a new observer object, bound to the delegate,
 * to the owner's lifecycle through its a method. Mode 0 treats the source as a FragmentDelegate
 * and builds a FragmentDelegate$1$1. Any other mode treats it as a FragmentUiDelegate and builds a
 * FragmentUiDelegate$1$1. A mode that does not match the source's real type throws
 * ClassCastException on the first emission.
 */
package com.privovik.common.presentation.fragments.delegates;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import zs.b_2;

public final class LifecycleAttachObserver implements Observer {
    public final b_2 source;
    public final int mode;

    public LifecycleAttachObserver(b_2 source, int i) {
        this.mode = i;
        this.source = source;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.mode;
        b_2 source = this.source;
        // Attaches the delegate's lifecycle observer to each new view lifecycle owner.
        switch (i) {
            case 0:
                FragmentDelegate fragmentDelegate = (FragmentDelegate) source;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
                // A null owner is skipped, so a null emission attaches nothing, and a null
                // lifecycle is skipped as well.
                if (lifecycleOwner != null) {
                    Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                    if (lifecycle != null) {
                        // A new instance is created on every emission, so each owner gets its own
                        // object bound to the same delegate.
                        lifecycle.a(new FragmentDelegate$1$1(fragmentDelegate));
                    }
                }
                return;
            default:
                FragmentUiDelegate fragmentUiDelegate = (FragmentUiDelegate) source;
                LifecycleOwner lifecycleOwner2 = (LifecycleOwner) obj;
                if (lifecycleOwner2 != null) {
                    Lifecycle lifecycle2 = lifecycleOwner2.getLifecycle();
                    if (lifecycle2 != null) {
                        lifecycle2.a(new FragmentUiDelegate$1$1(fragmentUiDelegate));
                    }
                }
                return;
        }
    }
}
