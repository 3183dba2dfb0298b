/*
 * One click-listener class serves three buttons of the account-deletion action screen, and the
 * index chosen at construction picks the message it dispatches to the fragment. Index 0 sends
 * OnCloseClicked, 1 sends OnActionClicked, and any other value sends OnKeepAccountClicked. The
 * clicked View argument is never read; the listener only calls the fragment's dispatch with a
 * singleton message.
 */
package com.privovik.squire.screens.account.deletion.action;

import android.view.View;

import com.privovik.common.presentation.fragments.EffektFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AccountDeletionActionClickListener implements View.OnClickListener {

    public AccountDeletionActionClickListener(AccountDeletionActionFragment accountDeletionActionFragment, int index) {
        this.index = index;
        this.fragment = accountDeletionActionFragment;
    }

    // The index selects which button this listener belongs to: close, action or keep account.
    @Override
    public final void onClick(View view) {
        int index = this.index;
        EffektFragment effektFragment = this.fragment;
        switch (index) {
            case 0:
                AccountDeletionActionFragment.Companion companion = AccountDeletionActionFragment.Companion;
                // The fragment must be non-null; otherwise checkNotNullParameter throws at click
                // time rather than when the listener is built.
                Intrinsics.checkNotNullParameter(effektFragment, "this$0");
                effektFragment.dispatch(AccountDeletionAction.Msg.OnCloseClicked.INSTANCE);
                return;
            case 1:
                AccountDeletionActionFragment.Companion companion2 = AccountDeletionActionFragment.Companion;
                Intrinsics.checkNotNullParameter(effektFragment, "this$0");
                effektFragment.dispatch(AccountDeletionAction.Msg.OnActionClicked.INSTANCE);
                return;
            default:
                AccountDeletionActionFragment.Companion companion3 = AccountDeletionActionFragment.Companion;
                Intrinsics.checkNotNullParameter(effektFragment, "this$0");
                effektFragment.dispatch(AccountDeletionAction.Msg.OnKeepAccountClicked.INSTANCE);
                return;
        }
    }

    public final int index;
    public final AccountDeletionActionFragment fragment;
}
