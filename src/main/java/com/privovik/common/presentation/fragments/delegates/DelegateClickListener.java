/*
 * Sends a view click to the action of the delegate that created this listener, with the delegate
 * kind chosen by the integer mode given at construction.
 */
package com.privovik.common.presentation.fragments.delegates;

import android.view.View;

public final class DelegateClickListener implements View.OnClickListener {
    public final FragmentUiDelegate owner;
    public final int mode;

    /**
     * Mode and owner must match: 0 needs a FragmentBottomButtonDelegate, 1 a FragmentFabDelegate,
     * and any other value a FragmentRetryOnErrorDelegate; a mismatch throws ClassCastException on
     * the first click.
     */
    public DelegateClickListener(FragmentUiDelegate fragmentUiDelegate, int i) {
        this.mode = i;
        this.owner = fragmentUiDelegate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        FragmentUiDelegate owner = this.owner;
        // The mode selects which kind of delegate owns this listener.
        switch (i) {
            case 0:
                FragmentBottomButtonDelegate fragmentBottomButtonDelegate = (FragmentBottomButtonDelegate) owner;
                fragmentBottomButtonDelegate.action.invoke();
                return;
            case 1:
                FragmentFabDelegate fragmentFabDelegate = (FragmentFabDelegate) owner;
                fragmentFabDelegate.action.invoke();
                return;
            default:
                // The retry delegate's button is cast to Button.Action, so this branch only works
                // when the button is that variant; any other kind fails the cast when clicked.
                FragmentRetryOnErrorDelegate fragmentRetryOnErrorDelegate = (FragmentRetryOnErrorDelegate) owner;
                ((FragmentRetryOnErrorDelegate.Button.Action) fragmentRetryOnErrorDelegate.button).callback.invoke();
                return;
        }
    }
}
