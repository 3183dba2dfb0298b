/*
 * Builds OtpCommon.Deps for the Toothpick injector by looking up each constructor argument in the
 * scope it is given. All annotation checks return false, and getTargetScope returns its input
 * unchanged. As a result, every createInstance call makes a fresh Deps in the caller's scope, with
 * no caching or scope switching.
 */
package com.privovik.squire.screens.otp.common

import com.privovik.squire.screens.otp.common.data.OtpCommonArgs

import toothpick.Factory
import toothpick.Scope

class `OtpCommon$Deps__Factory`: Factory<OtpCommon.Deps> {
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun createInstance(scope: Scope): com.privovik.squire.screens.otp.common.OtpCommon.Deps {
    val targetScope : Scope = getTargetScope(scope)
    val param1 : OtpCommonArgs = targetScope.getInstance(com.privovik.squire.screens.otp.common.data.OtpCommonArgs::class.java)
    // CustomerUpdater and ParentListener are interfaces, so the scope or one of its parents must
    // bind an implementation for each. Otherwise getInstance throws here.
    val param2 : com.privovik.squire.screens.otp.common.OtpCommon.CustomerUpdater = targetScope.getInstance(com.privovik.squire.screens.otp.common.OtpCommon.CustomerUpdater::class.java)
    val param3 : com.privovik.squire.data.features.customers.CurrentCustomerV3Repository = targetScope.getInstance(com.privovik.squire.data.features.customers.CurrentCustomerV3Repository::class.java)
    val param4 : com.privovik.squire.screens.otp.common.OtpCommon.ParentListener = targetScope.getInstance(com.privovik.squire.screens.otp.common.OtpCommon.ParentListener::class.java)
    val param5 : com.privovik.alerts.AlertShower.Inputs = targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs::class.java)
    val param6 : com.privovik.squire.data.network.error.ErrorDelegate = targetScope.getInstance(com.privovik.squire.data.network.error.ErrorDelegate::class.java)
    // The argument order must match the Deps constructor: args, updater, repository, listener,
    // alert inputs, error delegate.
    return OtpCommon.Deps(param1, param2, param3, param4, param5, param6)
  }
}
