/*
 * Toothpick factory that builds a CreateAccountAnalytics from two bindings in the injecting scope:
 * a String registered under the create-account FlowName qualifier, and the AnalyticsService. All
 * five annotation flags return false, and each createInstance call constructs a new object.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account.analytics;

import com.privovik.common.analytics.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class CreateAccountAnalytics__Factory implements Factory<CreateAccountAnalytics> {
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
  public CreateAccountAnalytics createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The qualifier text must equal, character for character, the name under which the flow binds
    // its String.
    String name = targetScope.getInstance(String.class, "com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName");
    AnalyticsService analytics = targetScope.getInstance(com.privovik.common.analytics.AnalyticsService.class);
    return new CreateAccountAnalytics(name, analytics);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
