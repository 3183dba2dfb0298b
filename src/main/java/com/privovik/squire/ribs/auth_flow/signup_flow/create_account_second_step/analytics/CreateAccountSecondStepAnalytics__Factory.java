/*
 * Toothpick factory that builds a CreateAccountSecondStepAnalytics from the injecting scope. It
 * reads the same FlowName-qualified String as the first create-account step's analytics factory,
 * together with the AnalyticsService. No scope, singleton or releasable annotation is reported,
 * and each createInstance call constructs a new object.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.analytics;

import com.privovik.common.analytics.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class CreateAccountSecondStepAnalytics__Factory implements Factory<CreateAccountSecondStepAnalytics> {
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public CreateAccountSecondStepAnalytics createInstance(Scope scope) {
    CreateAccountSecondStepAnalytics instance;
    // getTargetScope returns its argument, so both lookups run in the scope passed to
    // createInstance and not in some other scope.
    Scope targetScope = getTargetScope(scope);
    String name = targetScope.getInstance(String.class, "com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName");
    AnalyticsService feedback = targetScope.getInstance(com.privovik.common.analytics.AnalyticsService.class);
    instance = new CreateAccountSecondStepAnalytics(name, feedback);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
