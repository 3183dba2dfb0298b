/*
 * Touch listener that starts a swipe as soon as a finger goes down on the bound item.
 */
package com.privovik.alerts;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

public final class SwipeTouchListener implements View.OnTouchListener
{

    public final Function1 startSwipeAction;
    public final AdapterDelegateViewBindingViewHolder binding;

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

    public SwipeTouchListener(final Function1 startSwipeAction, final AdapterDelegateViewBindingViewHolder binding) {
        this.startSwipeAction = startSwipeAction;
        this.binding = binding;
    }
}
