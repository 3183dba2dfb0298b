/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.home.deep_links;

import toothpick.Factory;
import toothpick.Scope;

public final class DeepLinksHeadless$Deps__Factory implements Factory<com.privovik.squire.screens.home.deep_links.DeepLinksHeadless.Deps> {
  @Override
  public com.privovik.squire.screens.home.deep_links.DeepLinksHeadless.Deps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.privovik.squire.screens.home.deep_links.DeepLinksHeadless.Inputs inputs = (com.privovik.squire.screens.home.deep_links.DeepLinksHeadless.Inputs) targetScope.getInstance(com.privovik.squire.screens.home.deep_links.DeepLinksHeadless.Inputs.class);
    com.privovik.squire.screens.home.deep_links.DeepLinksHeadless.Outputs outputs = (com.privovik.squire.screens.home.deep_links.DeepLinksHeadless.Outputs) targetScope.getInstance(com.privovik.squire.screens.home.deep_links.DeepLinksHeadless.Outputs.class);
    com.privovik.squire.utils.deeplink.DeepLinkHelper deepLinkHelper = (com.privovik.squire.utils.deeplink.DeepLinkHelper) targetScope.getInstance(com.privovik.squire.utils.deeplink.DeepLinkHelper.class);
    com.privovik.squire.utils.deeplink.DeepLinksAnalytics deepLinksAnalytics = (com.privovik.squire.utils.deeplink.DeepLinksAnalytics) targetScope.getInstance(com.privovik.squire.utils.deeplink.DeepLinksAnalytics.class);
    com.privovik.squire.data.network.error.ErrorDelegate errorDelegate = (com.privovik.squire.data.network.error.ErrorDelegate) targetScope.getInstance(com.privovik.squire.data.network.error.ErrorDelegate.class);
    com.privovik.alerts.AlertShower.Inputs alertShowerInputs = (com.privovik.alerts.AlertShower.Inputs) targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs.class);
    com.privovik.squire.data.features.customers.CustomersRepository customersRepository = (com.privovik.squire.data.features.customers.CustomersRepository) targetScope.getInstance(com.privovik.squire.data.features.customers.CustomersRepository.class);
    return new com.privovik.squire.screens.home.deep_links.DeepLinksHeadless.Deps(inputs, outputs, deepLinkHelper, deepLinksAnalytics, errorDelegate, alertShowerInputs, customersRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
