/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.otp.common;

import toothpick.Factory;
import toothpick.Scope;

public final class OtpCommon$Deps__Factory implements Factory<com.privovik.squire.screens.otp.common.OtpCommon.Deps> {
  @Override
  public com.privovik.squire.screens.otp.common.OtpCommon.Deps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.privovik.squire.screens.otp.common.data.OtpCommonArgs args = (com.privovik.squire.screens.otp.common.data.OtpCommonArgs) targetScope.getInstance(com.privovik.squire.screens.otp.common.data.OtpCommonArgs.class);
    com.privovik.squire.screens.otp.common.OtpCommon.CustomerUpdater customerUpdater = (com.privovik.squire.screens.otp.common.OtpCommon.CustomerUpdater) targetScope.getInstance(com.privovik.squire.screens.otp.common.OtpCommon.CustomerUpdater.class);
    com.privovik.squire.data.features.customers.CurrentCustomerV3Repository currentCustomerV3Repository = (com.privovik.squire.data.features.customers.CurrentCustomerV3Repository) targetScope.getInstance(com.privovik.squire.data.features.customers.CurrentCustomerV3Repository.class);
    com.privovik.squire.screens.otp.common.OtpCommon.ParentListener parentListener = (com.privovik.squire.screens.otp.common.OtpCommon.ParentListener) targetScope.getInstance(com.privovik.squire.screens.otp.common.OtpCommon.ParentListener.class);
    com.privovik.alerts.AlertShower.Inputs alertShowerInputs = (com.privovik.alerts.AlertShower.Inputs) targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs.class);
    com.privovik.squire.data.network.error.ErrorDelegate errorDelegate = (com.privovik.squire.data.network.error.ErrorDelegate) targetScope.getInstance(com.privovik.squire.data.network.error.ErrorDelegate.class);
    return new com.privovik.squire.screens.otp.common.OtpCommon.Deps(args, customerUpdater, currentCustomerV3Repository, parentListener, alertShowerInputs, errorDelegate);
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
