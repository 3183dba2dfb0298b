/*
 * A javax.inject Provider that gathers eleven injected values and hands them to qo.a_2.a,
 * returning whatever that call builds. The constructor only stores the providers. Each get asks
 * every provider for a value in field order, unboxes the two Boolean flags, null-checks the module
 * and the nine object values, then forwards them all in one call. The static create method only
 * wraps the constructor.
 */
package app.di;

import android.content.Context;

import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.payments.core.authentication.DefaultPaymentAuthenticatorRegistry;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import jo.w0_2;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentConfigFactory implements Provider {
  /**
   * Only null-checked in get; none of its members are used here.
   */
  public final SemanticsConfiguration module;
  public final Provider context;
  public final Provider stripeRepository;
  /**
   * Unboxed in get, so a null Boolean from this provider throws NullPointerException there.
   */
  public final Provider enableLogging;
  public final Provider workContext;
  public final Provider uiContext;
  public final Provider threeDs1IntentReturnUrlMap;
  public final Provider defaultAnalyticsRequestExecutor;
  public final Provider paymentAnalyticsRequestFactory;
  public final Provider publishableKeyProvider;
  public final Provider productUsage;
  /**
   * Unboxed in get like enableLogging, so it is never passed on as null.
   */
  public final Provider isPaymentAuthEnabled;

  /**
   * Stores the providers without calling them; nothing is resolved until get runs.
   */
  public PaymentConfigFactory(SemanticsConfiguration module, Provider<Context> context, Provider<w0_2> stripeRepository, Provider<Boolean> enableLogging, Provider<ps.h_2> workContext, Provider<ps.h_2> uiContext, Provider<Map<String, String>> threeDs1IntentReturnUrlMap, Provider<DefaultAnalyticsRequestExecutor> defaultAnalyticsRequestExecutor, Provider<PaymentAnalyticsRequestFactory> paymentAnalyticsRequestFactory, Provider<ws.a_2> publishableKeyProvider, Provider<Set<String>> productUsage, Provider<Boolean> isPaymentAuthEnabled) {
    this.module = module;
    this.context = context;
    this.stripeRepository = stripeRepository;
    this.enableLogging = enableLogging;
    this.workContext = workContext;
    this.uiContext = uiContext;
    this.threeDs1IntentReturnUrlMap = threeDs1IntentReturnUrlMap;
    this.defaultAnalyticsRequestExecutor = defaultAnalyticsRequestExecutor;
    this.paymentAnalyticsRequestFactory = paymentAnalyticsRequestFactory;
    this.publishableKeyProvider = publishableKeyProvider;
    this.productUsage = productUsage;
    this.isPaymentAuthEnabled = isPaymentAuthEnabled;
  }

  @Override
  public final Object get() {
    // Every provider is read before any check runs, so all eleven get calls happen even if an
    // early one returns null.
    Context context = (Context) this.context.get();
    w0_2 stripeRepository = (w0_2) this.stripeRepository.get();
    // Auto-unboxing: a null from this provider throws NullPointerException here, before any of the
    // named checks below.
    boolean enableLogging = (Boolean) this.enableLogging.get();
    ps.h_2 workContext = (ps.h_2) this.workContext.get();
    ps.h_2 uiContext = (ps.h_2) this.uiContext.get();
    Map threeDs1IntentReturnUrlMap = (Map) this.threeDs1IntentReturnUrlMap.get();
    DefaultAnalyticsRequestExecutor defaultAnalyticsRequestExecutor = (DefaultAnalyticsRequestExecutor) this.defaultAnalyticsRequestExecutor.get();
    PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory = (PaymentAnalyticsRequestFactory) this.paymentAnalyticsRequestFactory.get();
    ws.a_2 publishableKeyProvider = (ws.a_2) this.publishableKeyProvider.get();
    Set productUsage = (Set) this.productUsage.get();
    boolean isPaymentAuthEnabled = (Boolean) this.isPaymentAuthEnabled.get();
    // Throws NullPointerException if the module was null; it runs before the argument checks.
    module.getClass();
    // Each check throws with the given name if its value is null; the two primitive flags need
    // none.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(stripeRepository, "stripeRepository");
    Intrinsics.checkNotNullParameter(workContext, "workContext");
    Intrinsics.checkNotNullParameter(uiContext, "uiContext");
    Intrinsics.checkNotNullParameter(threeDs1IntentReturnUrlMap, "threeDs1IntentReturnUrlMap");
    Intrinsics.checkNotNullParameter(defaultAnalyticsRequestExecutor, "defaultAnalyticsRequestExecutor");
    Intrinsics.checkNotNullParameter(paymentAnalyticsRequestFactory, "paymentAnalyticsRequestFactory");
    Intrinsics.checkNotNullParameter(publishableKeyProvider, "publishableKeyProvider");
    Intrinsics.checkNotNullParameter(productUsage, "productUsage");
    // Null-checks the registry's static h field before the build call.
    DefaultPaymentAuthenticatorRegistry.h.getClass();
    // The argument order differs from the field order: the two analytics objects come right after
    // stripeRepository, ahead of enableLogging.
    Object provideRelatedStripeObject = qo.a_2.a(
        context, stripeRepository, defaultAnalyticsRequestExecutor, paymentAnalyticsRequestFactory, enableLogging, workContext, uiContext, threeDs1IntentReturnUrlMap, publishableKeyProvider, productUsage, isPaymentAuthEnabled);
    return provideRelatedStripeObject;
  }

  /**
   * Takes the auth-enabled flag as a PaymentAuthEnabledFactory, which is passed on as the Provider
   * the constructor expects.
   */
  public static PaymentConfigFactory create(SemanticsConfiguration module, Provider context, Provider stripeRepository, Provider enableLogging, Provider workContext, Provider uiContext, Provider threeDs1IntentReturnUrlMap, Provider defaultAnalyticsRequestExecutor, Provider paymentAnalyticsRequestFactory, Provider publishableKeyProvider, Provider productUsage, PaymentAuthEnabledFactory isPaymentAuthEnabled) {
    return new PaymentConfigFactory(module, context, stripeRepository, enableLogging, workContext, uiContext, threeDs1IntentReturnUrlMap, defaultAnalyticsRequestExecutor, paymentAnalyticsRequestFactory, publishableKeyProvider, productUsage, isPaymentAuthEnabled);
  }
}
