/*
 * Sets the service's authorizationFeature and then its configProvider from the scope. Both must be
 * bound, and the service must already exist when inject is called.
 */
package com.privovik.squire.data;

import com.privovik.common.remoteconfig.ConfigProvider;
import com.privovik.squire.data.auth.AuthorizationFeature;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SquireMessagingService__MemberInjector implements MemberInjector<SquireMessagingService> {
  @Override
  public void inject(SquireMessagingService target, Scope scope) {
    target.authorizationFeature = (AuthorizationFeature) scope.getInstance(AuthorizationFeature.class);
    target.configProvider = (ConfigProvider) scope.getInstance(ConfigProvider.class);
  }
}
