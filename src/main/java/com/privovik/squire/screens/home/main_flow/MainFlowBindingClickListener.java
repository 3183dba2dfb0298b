/*
 * Opens or closes the drawer in a FragmentHomeMainFlowBinding when a view is clicked, with the
 * type field deciding the direction. The binding is held for the listener's life and read again on
 * every click.
 */
package com.privovik.squire.screens.home.main_flow;

import android.view.View;

import com.privovik.squire.databinding.FragmentHomeMainFlowBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MainFlowBindingClickListener implements View.OnClickListener{

        @Override public final void onClick(View v) {
                // The default label comes first, but a Java switch matches case 0 by value
                // whatever the order. So type 0 closes the drawer, and 1, 2 or -1 open it.
                switch (type) {
                        default: {
                                FragmentHomeMainFlowBinding binding = this.binding;
                                HomeMainFlowFragment.Companion companion = HomeMainFlowFragment.Companion;
                                // Throws if the binding given to the constructor was null, before
                                // the drawer is touched.
                                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                                binding.drawer.open();
                        }
                        break;
                        case 0: {
                                FragmentHomeMainFlowBinding binding = this.binding;
                                HomeMainFlowFragment.Companion companion = HomeMainFlowFragment.Companion;
                                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                                binding.drawer.close(false);
                        }
                        break;
                }
        }

        public MainFlowBindingClickListener(FragmentHomeMainFlowBinding binding, int type) {
                this.type = type;
                this.binding = binding;
        }

        // 0: close the drawer, otherwise: open it
        public final int type;
        public final FragmentHomeMainFlowBinding binding;
}
