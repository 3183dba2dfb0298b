/*
 * Maps a click to one of two messages dispatched to the disabled-account fragment, chosen by the
 * int given at construction: 0 sends RestoreAccount and any other value sends CloseScreen. The
 * view argument is not read, so the same class can serve different views.
 */
package com.privovik.squire.screens.account.disabled;

import android.view.View;

public final class AccountDisabledClickListener implements View.OnClickListener {
    // Chooses which action this listener performs.
    public final int switching_field;
    public final AccountDisabledFragment fragment;

    public AccountDisabledClickListener(AccountDisabledFragment accountDisabledFragment, int i) {
        this.switching_field = i;
        this.fragment = accountDisabledFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.switching_field;
        AccountDisabledFragment fragment = this.fragment;
        switch (i) {
            case 0:
                fragment.dispatch(AccountDisabled.Msg.RestoreAccount.INSTANCE);
                return;
            default:
                fragment.dispatch(AccountDisabled.Msg.CloseScreen.INSTANCE);
                return;
        }
    }
}
