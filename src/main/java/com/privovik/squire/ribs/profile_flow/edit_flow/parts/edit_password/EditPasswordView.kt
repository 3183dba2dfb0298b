package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.feature.EditPasswordFeature
import jr.r_2
import n9.a_2
import n9.b_2
import qr.e_2

/**
 * The view both emits wishes to the feature and takes view models back from it.
 */
interface EditPasswordView : a_2, r_2<EditPasswordFeature.Wish>, e_2<EditPasswordView.ViewModel> {

  data class ViewModel(
      val isActive: Boolean,
      val password: String
  )

  /**
   * The factory needs no construction argument.
   */
  interface Factory : b_2<Nothing?, EditPasswordView>

}
