/*
 * Adapts a Kotlin no-argument function to javax.inject.Provider, so a binding gets its value by
 * calling that function on each get rather than holding a fixed instance. The index picks a branch
 * in get, and each branch null-checks the function before returning what it returns. A null
 * function therefore fails only on the first get, not at construction. ReviewPromptModule passes
 * index 0 for the router and 1 for the review helper.
 */
package app.review_prompt;

import javax.inject.Provider;


public final class DependencyProvider implements Provider {
  public final kotlin.jvm.functions.Function0 provider;
  /**
   * Selects only the parameter name reported by the null check in get; the value returned does not
   * depend on it.
   */
  public final int index;


  public DependencyProvider(int n02, kotlin.jvm.functions.Function0 action) {
    this.index = n02;
    this.provider = action;
  }

  @Override
  public final Object get() {
    int n2 = this.index;
    kotlin.jvm.functions.Function0 action = this.provider;
    // Every branch returns the wrapped function's result; they differ only in the null-check name.
    switch (n2) {
      case 0: {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)action, "$routerProvider");
        return action.invoke();
      }
      case 1: {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)action, "$inAppReviewHelperProvider");
        return action.invoke();
      }
      case 2: {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)action, "$tmp0");
        return action.invoke();
      }
      case 3: {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)action, "$tmp0");
        return action.invoke();
      }
      case 4: {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)action, "$tmp0");
        return action.invoke();
      }
      case 5: {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)action, "$tmp0");
        return action.invoke();
      }
      // Any index other than 0 or 1, negatives included, reaches a $tmp0 check, the same as cases
      // 2 through 5.
      default: {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)action, "$tmp0");
        return action.invoke();
      }
    }
  }
}
