package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.feature.EditPasswordFeature
import io.reactivex.ObservableSource as r_2
import com.badoo.ribs.core.view.RibView as a_2
import com.badoo.ribs.core.view.ViewFactory as b_2
import io.reactivex.functions.Consumer as e_2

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
  interface Factory : b_2<Void?, EditPasswordView>

}
