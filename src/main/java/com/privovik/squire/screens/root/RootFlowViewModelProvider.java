/*
 * Gives out the RootFlowViewModel held by a RootFlowFragment as an untyped javax.inject Provider,
 * with a variant code picked at construction. All three branches do the same thing, so the variant
 * never changes the result.
 */
package com.privovik.squire.screens.root;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class RootFlowViewModelProvider implements Provider<RootFlowViewModel> {
    public final int variant;
    public final RootFlowFragment fragment;

    public RootFlowViewModelProvider(RootFlowFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final RootFlowViewModel get() {
        int i = this.variant;
        RootFlowFragment rootFlowFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(rootFlowFragment, "$fragment");
                return (RootFlowViewModel) rootFlowFragment.viewModelDelegate.getValue();
            case 1:
                Intrinsics.checkNotNullParameter(rootFlowFragment, "$fragment");
                return (RootFlowViewModel) rootFlowFragment.viewModelDelegate.getValue();
            default:
                Intrinsics.checkNotNullParameter(rootFlowFragment, "$fragment");
                return (RootFlowViewModel) rootFlowFragment.viewModelDelegate.getValue();
        }
    }
}
