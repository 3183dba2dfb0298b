/*
 * View contract for the edit-password rib: the view emits feature wishes directly and consumes
 * ViewModel updates. The interactor binds both directions. Factory takes a Void? context, which is
 * why the builder passes null.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.feature.EditPasswordFeature
import io.reactivex.ObservableSource
import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactory
import io.reactivex.functions.Consumer

interface EditPasswordView : RibView, ObservableSource<EditPasswordFeature.Wish>, Consumer<EditPasswordView.ViewModel> {

  /**
   * Unlike the email form, this model has no error flag: only whether the form is active and the
   * current password text.
   */
  data class ViewModel(
      val isActive: Boolean,
      val password: String
  )

  interface Factory : ViewFactory<Void?, EditPasswordView>

}
