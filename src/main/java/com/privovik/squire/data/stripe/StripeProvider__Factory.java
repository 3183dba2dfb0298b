/*
 * Builds a StripeProvider for Toothpick from the scope it receives, using the Application plus a
 * String bound under the name "StripeKey". getTargetScope hands back that same scope and every
 * annotation query returns false, so both lookups resolve in the caller's scope.
 */
package com.privovik.squire.data.stripe;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class StripeProvider__Factory implements Factory<StripeProvider> {
  @Override
  public StripeProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Application application = targetScope.getInstance(Application.class);
    // Only a String bound with the name StripeKey matches here; an unnamed String binding is not
    // what this lookup asks for.
    String stripeKey = targetScope.getInstance(String.class, "StripeKey");
    return new StripeProvider(application, stripeKey);
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
