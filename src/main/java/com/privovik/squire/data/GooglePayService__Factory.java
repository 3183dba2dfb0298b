/*
 * Creates a GooglePayService by resolving its four constructor arguments from the given scope, in
 * constructor order: the current-activity watcher, Resources, the String bound under the name
 * "StripeKey", and the ConfigProvider. A missing binding stops creation before the constructor
 * runs.
 */
package com.privovik.squire.data;

import android.content.res.Resources;

import com.privovik.common.activity.CurrentActivityWatcher;
import com.privovik.common.remoteconfig.ConfigProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class GooglePayService__Factory implements Factory<GooglePayService> {
  @Override
  public GooglePayService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CurrentActivityWatcher activityWatcher = (CurrentActivityWatcher) targetScope.getInstance(CurrentActivityWatcher.class);
    Resources resources = (Resources) targetScope.getInstance(Resources.class);
    // A String is too general a type to look up on its own, so this value is fetched by the name
    // "StripeKey". The scope must hold a String bound under exactly that name, or creation fails.
    String stripeKey = (String) targetScope.getInstance(String.class, "StripeKey");
    ConfigProvider configProvider = (ConfigProvider) targetScope.getInstance(ConfigProvider.class);
    GooglePayService googlePayService = new GooglePayService(activityWatcher, resources, stripeKey, configProvider);
    return googlePayService;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No caching flag is set, so any reuse of the service depends on how the scope binds it.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
}
