/*
 * Supplies the AccountDeletionFlowViewModel held by a fragment, fetching it through getViewModel
 * on every get call. Both switch branches do the same thing, so the index passed at construction
 * does not change the result. A null fragment makes checkNotNullParameter throw when get runs.
 */
package com.privovik.squire.screens.account.deletion;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class AccountDeletionFlowViewModelProvider implements Provider<AccountDeletionFlowViewModel> {

    public AccountDeletionFlowViewModelProvider(AccountDeletionFlowFragment accountDeletionFlowFragment, int index) {
        this.index = index;
        this.fragment = accountDeletionFlowFragment;
    }

    @Override
    public final AccountDeletionFlowViewModel get() {
        AccountDeletionFlowViewModel obj;
        int index = this.index;
        AccountDeletionFlowFragment fragment = this.fragment;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "$fragment");
                obj = fragment.getViewModel();
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "$fragment");
                obj = fragment.getViewModel();
                break;
        }
        return obj;
    }

    public final int index;
    public final AccountDeletionFlowFragment fragment;
}
