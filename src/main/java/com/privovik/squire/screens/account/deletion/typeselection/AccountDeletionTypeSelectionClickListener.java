/*
 * Turns a click into one of three actions on the account-deletion type fragment, picked by the int
 * given at construction, so one class can back several views. Value 0 runs the fragment's
 * back-press action, 1 dispatches OnDisableTypeSelected, and any other value dispatches
 * OnDeleteTypeSelected; the clicked view itself is never read.
 */
package com.privovik.squire.screens.account.deletion.typeselection;

import android.view.View;

public final class AccountDeletionTypeSelectionClickListener implements View.OnClickListener {
    // Chooses which action this listener performs.
    public final int switching_field;
    public final AccountDeletionTypeSelectionFragment fragment;

    public AccountDeletionTypeSelectionClickListener(AccountDeletionTypeSelectionFragment accountDeletionTypeSelectionFragment, int i) {
        this.switching_field = i;
        this.fragment = accountDeletionTypeSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.switching_field;
        AccountDeletionTypeSelectionFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // backPressAction returns a function that invoke() runs at once, so no message is
                // dispatched on this path.
                fragment.backPressAction().invoke();
                return;
            case 1:
                fragment.dispatch(AccountDeletionTypeSelection.Msg.OnDisableTypeSelected.INSTANCE);
                return;
            default:
                fragment.dispatch(AccountDeletionTypeSelection.Msg.OnDeleteTypeSelected.INSTANCE);
                return;
        }
    }
}
