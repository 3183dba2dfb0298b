/*
 * Handles taps on the main flow's menu entries. Each click first closes the drawer in the held
 * binding, then sends one HomeMainFlow view-click message to the fragment's dispatch. The type
 * field, fixed at construction, selects the message. Most entries send a shared INSTANCE object,
 * while the privacy and terms entries build an OnOpenWebViewClicked message from a title string
 * resource and a link string resource. The binding and fragment are read from final fields on
 * every click.
 */
package com.privovik.squire.screens.home.main_flow;

import android.view.View;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.common.utils.ExtensionsKt;
import com.privovik.squire.databinding.FragmentHomeMainFlowBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MainFlowMenuClickListener implements View.OnClickListener{

        @Override public final void onClick(View v) {
                // Cases are matched by value, not by position, so the default branch placed before
                // case 0 does not catch type 0. Only values outside 0 to 7, such as 8 or -1, reach
                // the default branch.
                switch (type) {
                        case 1: {
                                FragmentHomeMainFlowBinding binding = this.binding;
                                HomeMainFlowFragment fragment = this.fragment;
                                HomeMainFlowFragment.Companion companion = HomeMainFlowFragment.Companion;
                                // Both the binding and the fragment are checked before use. A null
                                // from the constructor throws here, so neither the drawer nor
                                // dispatch is reached.
                                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                                Intrinsics.checkNotNullParameter(fragment, "this$0");
                                // The drawer is closed before the message is sent, so the close
                                // call is always issued ahead of whatever the fragment does in
                                // response.
                                binding.drawer.close(false);
                                fragment.dispatch(HomeMainFlow.Msg.ViewClicked.OnSupportClicked.INSTANCE);
                        }
                        break;
                        case 2: {
                                FragmentHomeMainFlowBinding binding = this.binding;
                                HomeMainFlowFragment fragment = this.fragment;
                                HomeMainFlowFragment.Companion companion = HomeMainFlowFragment.Companion;
                                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                                Intrinsics.checkNotNullParameter(fragment, "this$0");
                                binding.drawer.close(false);
                                // Types 2, 3 and 4 run identical steps and all send
                                // OnProfileClicked. For example, type 3 skips cases 1 and 2, lands
                                // on the case 3 branch, and has the same outcome as type 2.
                                fragment.dispatch(HomeMainFlow.Msg.ViewClicked.OnProfileClicked.INSTANCE);
                        }
                        break;
                        case 3: {
                                FragmentHomeMainFlowBinding binding = this.binding;
                                HomeMainFlowFragment fragment = this.fragment;
                                HomeMainFlowFragment.Companion companion = HomeMainFlowFragment.Companion;
                                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                                Intrinsics.checkNotNullParameter(fragment, "this$0");
                                binding.drawer.close(false);
                                fragment.dispatch(HomeMainFlow.Msg.ViewClicked.OnProfileClicked.INSTANCE);
                        }
                        break;
                        case 4: {
                                FragmentHomeMainFlowBinding binding = this.binding;
                                HomeMainFlowFragment fragment = this.fragment;
                                HomeMainFlowFragment.Companion companion = HomeMainFlowFragment.Companion;
                                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                                Intrinsics.checkNotNullParameter(fragment, "this$0");
                                binding.drawer.close(false);
                                fragment.dispatch(HomeMainFlow.Msg.ViewClicked.OnProfileClicked.INSTANCE);
                        }
                        break;
                        case 5: {
                                FragmentHomeMainFlowBinding binding = this.binding;
                                HomeMainFlowFragment fragment = this.fragment;
                                HomeMainFlowFragment.Companion companion = HomeMainFlowFragment.Companion;
                                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                                Intrinsics.checkNotNullParameter(fragment, "this$0");
                                binding.drawer.close(false);
                                // Type 5 sends OnSignOutClicked, keeping the same
                                // close-then-dispatch order as the other entries.
                                fragment.dispatch(HomeMainFlow.Msg.ViewClicked.OnSignOutClicked.INSTANCE);
                        }
                        break;
                        // Types 6 and 7 follow the same pattern, sending OnAppointmentsClicked and
                        // OnCreditCardsClicked respectively.
                        case 6: {
                                FragmentHomeMainFlowBinding binding = this.binding;
                                HomeMainFlowFragment fragment = this.fragment;
                                HomeMainFlowFragment.Companion companion = HomeMainFlowFragment.Companion;
                                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                                Intrinsics.checkNotNullParameter(fragment, "this$0");
                                binding.drawer.close(false);
                                fragment.dispatch(HomeMainFlow.Msg.ViewClicked.OnAppointmentsClicked.INSTANCE);
                        }
                        break;
                        case 7: {
                                FragmentHomeMainFlowBinding binding = this.binding;
                                HomeMainFlowFragment fragment = this.fragment;
                                HomeMainFlowFragment.Companion companion = HomeMainFlowFragment.Companion;
                                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                                Intrinsics.checkNotNullParameter(fragment, "this$0");
                                binding.drawer.close(false);
                                // As with every shared-instance branch, no arguments travel with
                                // this message; the fragment receives only its type.
                                fragment.dispatch(HomeMainFlow.Msg.ViewClicked.OnCreditCardsClicked.INSTANCE);
                        }
                        break;

                        default: {
                                FragmentHomeMainFlowBinding binding = this.binding;
                                HomeMainFlowFragment fragment = this.fragment;
                                HomeMainFlowFragment.Companion companion = HomeMainFlowFragment.Companion;
                                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                                Intrinsics.checkNotNullParameter(fragment, "this$0");
                                binding.drawer.close(false);

                                // Both strings are looked up through the binding with
                                // ExtensionsKt.getString at click time, title first and link
                                // second. They are passed in that order to a new
                                // OnOpenWebViewClicked, so this path allocates a new message on
                                // every click, as the privacy branch does.
                                fragment.dispatch(
                                        new HomeMainFlow.Msg.ViewClicked.OnOpenWebViewClicked(
                                                ExtensionsKt.getString(binding, R.string.title_term),
                                                ExtensionsKt.getString(binding, R.string.terms_link)));
                        }
                        break;
                        case 0: {
                                FragmentHomeMainFlowBinding binding = this.binding;
                                HomeMainFlowFragment fragment = this.fragment;
                                HomeMainFlowFragment.Companion companion = HomeMainFlowFragment.Companion;
                                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                                Intrinsics.checkNotNullParameter(fragment, "this$0");
                                binding.drawer.close(false);

                                // Type 0 uses the title_privacy and privacy_link resources, in the
                                // same title-then-link order as the terms branch.
                                fragment.dispatch(
                                        new HomeMainFlow.Msg.ViewClicked.OnOpenWebViewClicked(
                                                ExtensionsKt.getString(binding, R.string.title_privacy),
                                                ExtensionsKt.getString(binding, R.string.privacy_link)));
                        }
                        break;
                }
        }

        /**
         * Stores its arguments without checks. Any null only shows up when a click runs the checks
         * in onClick.
         */
        public MainFlowMenuClickListener(FragmentHomeMainFlowBinding binding, HomeMainFlowFragment fragment,
                int type) {
                this.type = type;
                this.binding = binding;
                this.fragment = fragment;
        }

        // Menu entry: 0 privacy, 1 support, 2-4 profile, 5 sign out, 6 appointments, 7 credit cards, otherwise terms
        public final int type;
        /**
         * Kept for the listener's life and used both to close the drawer and as the source for the
         * string lookups.
         */
        public final FragmentHomeMainFlowBinding binding;
        /**
         * Receives every message this listener sends. If it is null, each click throws before
         * anything is dispatched.
         */
        public final HomeMainFlowFragment fragment;
}
