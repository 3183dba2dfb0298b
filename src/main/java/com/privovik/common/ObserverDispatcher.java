/*
 * Lifecycle-owner callback that routes each new value by kind. Kind 0 updates a LifecycleVar
 * itself, kind 1 forwards to HeadlessFeaturesHostDelegate, and any other kind goes to
 * NestedFragmentHostDelegate. target must be the class its kind expects, or the cast in a() throws
 * ClassCastException.
 */
package com.privovik.common;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.x_2;
import androidx.lifecycle.y0_2;

import com.privovik.common.presentation.fragments.HeadlessFeaturesHostDelegate;
import com.privovik.common.presentation.fragments.NestedFragmentHostDelegate;

import nr.c_2;

public final class ObserverDispatcher implements y0_2
{

    public final int kind;
    public final Object target;

    @Override
    public final void a(Object value)
    {
        switch (this.kind)
        {
            case 0:
                LifecycleVar lifecycleVar = (LifecycleVar) this.target;
                j0_2 owner = (j0_2) value;
                c_2.w(lifecycleVar, "this$0");

                // A null owner skips this step.
                if (owner != null)
                {
                    x_2 lifecycle = owner.getLifecycle();

                    if (lifecycle != null)
                        lifecycle.a(lifecycleVar);
                }

                // Assigned even when owner is null, so a null value clears the stored owner.
                lifecycleVar.lifecycleOwner = owner;
                break;
            case 1:
                HeadlessFeaturesHostDelegate.onLifecycleOwnerChanged((HeadlessFeaturesHostDelegate) this.target, (j0_2) value);
                break;
            // Every kind other than 0 and 1, for example 2 or 7, ends up here.
            default:
                NestedFragmentHostDelegate.onLifecycleOwnerChanged((NestedFragmentHostDelegate) this.target, (j0_2) value);
                break;
        }
    }

    public ObserverDispatcher(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

}
