package com.privovik.squire.screens.account.deletion;

import javax.inject.Provider;

import nr.c_2;

public final class AccountDeletionFlowViewModelProvider implements Provider {

    /**
     * Every index gives the same result; only 0 has its own case.
     */
    public AccountDeletionFlowViewModelProvider(AccountDeletionFlowFragment accountDeletionFlowFragment, int index) {
        this.index = index;
        this.fragment = accountDeletionFlowFragment;
    }

    @Override
    public final Object get() {
        Object obj;
        int index = this.index;
        AccountDeletionFlowFragment fragment = this.fragment;
        switch (index) {
            case 0:
                c_2.w(fragment, "$fragment");
                // Reads the fragment's lazy view model delegate, so each call returns the same
                // instance the fragment holds rather than a new one.
                obj = fragment.getViewModel();
                break;
            default:
                c_2.w(fragment, "$fragment");
                obj = fragment.getViewModel();
                break;
        }
        return obj;
    }

    public final int index;
    public final AccountDeletionFlowFragment fragment;
}
