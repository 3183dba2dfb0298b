/*
 * Fills BookingFlowFragment's injected fields from a Toothpick scope. It first delegates to the
 * EffektFragment injector for inherited fields, then sets the fragment's own two fields.
 */
package com.privovik.squire.screens.booking_flow_v3.booking;

import com.privovik.common.presentation.fragments.EffektFragment;
import com.privovik.common.presentation.fragments.EffektFragment__MemberInjector;
import com.privovik.common.remoteconfig.ConfigProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

import com.github.terrakok.cicerone.Router;

public final class BookingFlowFragment__MemberInjector implements MemberInjector<BookingFlowFragment> {
    private MemberInjector<EffektFragment> superMemberInjector = new EffektFragment__MemberInjector();

    @Override // toothpick.MemberInjector
    public void inject(BookingFlowFragment target, Scope scope) {
        superMemberInjector.inject(target, scope);
        target.configProvider = (ConfigProvider) scope.getInstance(ConfigProvider.class);
        // The lookup uses the type and the name "com.privovik.squire.utils.mvu.FlowNavigation"
        // together, so only a binding registered under that name matches and an unnamed Router
        // binding is not used.
        target.parentRouter = (Router) scope.getInstance(Router.class, "com.privovik.squire.utils.mvu.FlowNavigation");
    }
}
