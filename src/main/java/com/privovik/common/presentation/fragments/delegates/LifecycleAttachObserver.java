/*
 * Reacts to each emitted lifecycle owner by handing a new observer object, bound to the delegate,
 * to the owner's lifecycle through addObserver. Mode 0 treats the source as a FragmentDelegate
 * and adds its lifecycleObserver. Any other mode treats it as a FragmentUiDelegate and adds its
 * lifecycleObserver. A mode that does not match the source's real type throws
 * ClassCastException on the first emission.
 */
package com.privovik.common.presentation.fragments.delegates;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public final class LifecycleAttachObserver implements Observer {
    public final Object source;
    public final int mode;

    public LifecycleAttachObserver(Object source, int i) {
        this.mode = i;
        this.source = source;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.mode;
        Object source = this.source;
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
                        // The delegate's one observer is added to each new owner's lifecycle.
                        lifecycle.addObserver(fragmentDelegate.getLifecycleObserver());
                    }
                }
                return;
            default:
                FragmentUiDelegate fragmentUiDelegate = (FragmentUiDelegate) source;
                LifecycleOwner lifecycleOwner2 = (LifecycleOwner) obj;
                if (lifecycleOwner2 != null) {
                    Lifecycle lifecycle2 = lifecycleOwner2.getLifecycle();
                    if (lifecycle2 != null) {
                        lifecycle2.addObserver(fragmentUiDelegate.getLifecycleObserver());
                    }
                }
                return;
        }
    }
}
