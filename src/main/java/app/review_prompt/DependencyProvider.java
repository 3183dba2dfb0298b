package app.review_prompt;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.payments.PaymentIntentFlowResultProcessor;
import com.stripe.android.payments.SetupIntentFlowResultProcessor;
import com.stripe.android.view.CardNumberEditText;

import javax.inject.Provider;

import vl.m1_2;
import vl.s1_2;

/**
 * One Provider class for several bindings; index picks the branch and the name used in the null
 * check.
 */
public final class DependencyProvider implements Provider {
  public final ws.a_2 provider;
  public final int index;


  public DependencyProvider(int n02, ws.a_2 action) {
    this.index = n02;
    this.provider = action;
  }

  @Override
  public final Object get() {
    int n2 = this.index;
    ws.a_2 action = this.provider;
    // Every branch returns the wrapped function's result; they differ only in the null-check name
    // and an unused static read.
    switch (n2) {
      case 0: {
        // Index 0 is the router and index 1 the in-app review helper, as bound in
        // ReviewPromptModule.
        nr.c_2.w((Object)action, "$routerProvider");
        return action.invoke();
      }
      case 1: {
        nr.c_2.w((Object)action, "$inAppReviewHelperProvider");
        return action.invoke();
      }
      case 2: {
        m1_2 m1 = s1_2.l;
        nr.c_2.w((Object)action, "$tmp0");
        return action.invoke();
      }
      case 3: {
        n2 = PaymentAnalyticsRequestFactory.i;
        nr.c_2.w((Object)action, "$tmp0");
        return action.invoke();
      }
      case 4: {
        n2 = PaymentIntentFlowResultProcessor.i;
        nr.c_2.w((Object)action, "$tmp0");
        return action.invoke();
      }
      case 5: {
        int n3 = SetupIntentFlowResultProcessor.i;
        nr.c_2.w((Object)action, "$tmp0");
        return action.invoke();
      }
      // Indexes 6 and above all land here.
      default: {
        n2 = CardNumberEditText.i0;
        nr.c_2.w((Object)action, "$tmp0");
        return action.invoke();
      }
    }
  }
}
