package app.review_prompt;

import com.normetro.review_prompt.ReviewPromptNavigation;

import toothpick.config.Module;

public final class ReviewPromptModule extends Module {
  /**
   * Both arguments must be non-null; each is invoked lazily on every lookup, not at binding time.
   */
  public ReviewPromptModule(ws.a_2 action, ws.a_2 action2) {
    nr.c_2.w((Object)action, "routerProvider");
    nr.c_2.w((Object)action2, "inAppReviewHelperProvider");
    // The router binding is named by ReviewPromptNavigation, so lookups must use that name.
    this.bind(ve.l_2.class).withName(ReviewPromptNavigation.class).toProviderInstance(new DependencyProvider(0, action));
    this.bind(InAppReviewHelperContract.class).toProviderInstance(new DependencyProvider(1, action2));
  }
}
