/*
 * Supplies HomeMainFlowViewModel through javax.inject.Provider. Each get call asks the module's
 * owner for its view model, and no result is cached here.
 */
package com.privovik.squire.screens.home.main_flow;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class MainFlowViewModelProvider implements Provider<HomeMainFlowViewModel> {

        @Override
        public final HomeMainFlowViewModel get() {
                // Both branches do the same lookup, so every type value yields whatever view model
                // the owner returns at call time. A null module throws at the check on each get.
                switch(type) {
                        case 0: {
                                HomeMainFlowModule this$0 = module;
                                Intrinsics.checkNotNullParameter(this$0, "this$0");
                                return this$0.getOwner().getViewModel();
                        }
                        default: {
                                HomeMainFlowModule this$0 = module;
                                Intrinsics.checkNotNullParameter(this$0, "this$0");
                                return this$0.getOwner().getViewModel();
                        }
                }
        }

        public MainFlowViewModelProvider(HomeMainFlowModule module, int type) {
                this.type = type;
                this.module = module;
        }

        public final int type;
        public final HomeMainFlowModule module;
}
