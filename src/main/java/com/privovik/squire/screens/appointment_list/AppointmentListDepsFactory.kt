/*
 * A Toothpick factory that builds AppointmentList.Deps from the scope it is given. Each
 * constructor argument is looked up in that scope in parameter order, and the Router is found by
 * its FlowNavigation qualifier name. Every annotation check returns false, so Toothpick treats
 * Deps as unscoped.
 */
package com.privovik.squire.screens.appointment_list

import com.privovik.alerts.AlertShower
import com.privovik.squire.data.features.appointments.AppointmentsRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import toothpick.Factory
import toothpick.Scope
import com.github.terrakok.cicerone.Router

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "NAME_SHADOWING",
    "UNCHECKED_CAST"
)
class `AppointmentList$Deps__Factory` : Factory<AppointmentList.Deps> {
  override fun createInstance(scope: Scope): AppointmentList.Deps {
    val targetScope = getTargetScope(scope)
    // The qualifier is given as the annotation's full class name, so moving or renaming
    // FlowNavigation means changing this string.
    val param1 = targetScope.getInstance(Router::class.java, "com.privovik.squire.utils.mvu.FlowNavigation")
    val param2 = targetScope.getInstance(AppointmentsRepository::class.java)
    val param3 = targetScope.getInstance(ErrorDelegate::class.java)
    val param4 = targetScope.getInstance(AlertShower.Inputs::class.java)
    val param5 = targetScope.getInstance(AppointmentList.ParentListener::class.java)
    // Arguments are positional and must follow the Deps constructor order.
    return AppointmentList.Deps(param1, param2, param3, param4, param5)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
}
