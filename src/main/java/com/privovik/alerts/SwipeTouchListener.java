/*
 * Touch listener that starts a swipe as soon as a finger goes down on the bound item.
 */
package com.privovik.alerts;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ws.k_2;

import xj.a_2;

public final class SwipeTouchListener implements View.OnTouchListener
{

    public final k_2 startSwipeAction;
    public final a_2 binding;

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent)
    {
        Intrinsics.checkNotNullParameter(this.startSwipeAction, "$startSwipeAction");
        Intrinsics.checkNotNullParameter(this.binding, "$this_adapterDelegateViewBinding");
        // Masked action 0 is ACTION_DOWN, so later moves and ups do nothing here.
        if (motionEvent.getActionMasked() == 0)
            this.startSwipeAction.invoke(binding);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public SwipeTouchListener(final k_2 startSwipeAction, final a_2 binding) {
        this.startSwipeAction = startSwipeAction;
        this.binding = binding;
    }
}
