/*
 * Registers the review prompt's two dependencies in a Toothpick module: a router qualified by the
 * navigation class, and the review helper contract. Each is resolved by calling its function
 * through a DependencyProvider. Both functions are null-checked before any binding is made.
 */
package app.review_prompt;

import com.normetro.review_prompt.ReviewPromptNavigation;

import toothpick.config.Module;

public final class ReviewPromptModule extends Module {
  public ReviewPromptModule(kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 action2) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)action, "routerProvider");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)action2, "inAppReviewHelperProvider");
    // The name qualifier keeps this Router binding apart from an unqualified Router binding.
    this.bind(com.github.terrakok.cicerone.Router.class).withName(ReviewPromptNavigation.class).toProviderInstance(new DependencyProvider(0, action));
    this.bind(InAppReviewHelperContract.class).toProviderInstance(new DependencyProvider(1, action2));
  }
}
