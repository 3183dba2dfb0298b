package com.privovik.squire.ribs.auth_flow.required_information

import a9.n_2
import android.os.Parcelable
import rib.build.d_2
import kotlinx.parcelize.Parcelize
import l9.f_2
import ms.l0_2

class RequiredInformationRouter(
    buildParams: d_2,
    transitionHandler: f_2? = null
) : n_2<RequiredInformation,
        RequiredInformation.Dependency,
        RequiredInformationRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    l0_2.y,
    transitionHandler) {

  /**
   * Permanent and Overlay have no subtypes, so Content.Default is the only configuration the
   * router can hold.
   */
  sealed class Configuration : Parcelable {
    sealed class Permanent : Configuration()
    sealed class Content : Configuration() {
      @Parcelize object Default : Content()
    }
    sealed class Overlay : Configuration()
  }

  /**
   * Every configuration resolves to the same routing result, so this router never attaches a
   * child.
   */
  override fun a(configuration: Parcelable): c9.d_2 {
    configuration as Configuration
    return c9.c_2()
  }
}
