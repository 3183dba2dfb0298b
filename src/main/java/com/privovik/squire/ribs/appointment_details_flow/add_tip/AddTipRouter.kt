package com.privovik.squire.ribs.appointment_details_flow.add_tip

import a9.n_2
import android.os.Parcelable
import rib.build.d_2
import kotlinx.parcelize.Parcelize
import l9.f_2

/**
 * Router with one fixed Default content configuration and no permanent children.
 */
internal class AddTipRouter(
  buildParams: d_2,
  transitionHandler: f_2? = null
) : n_2<AddTipRouter.Configuration, AddTipRouter.Configuration.Permanent, AddTipRouter.Configuration.Content, AddTipRouter.Configuration.Overlay, AddTipView>(
  buildParams,
  Configuration.Content.Default,
  emptyList(),
  transitionHandler,
) {
  /**
   * Every configuration resolves to the same c9.c_2 routing.
   */
  override fun a(configuration: Configuration): c9.d_2 = c9.c_2()
  sealed class Configuration : Parcelable {
    sealed class Permanent : Configuration()
    sealed class Overlay : Configuration()
    sealed class Content : Configuration() {
      @Parcelize
      object Default : Content()
    }
  }
}
