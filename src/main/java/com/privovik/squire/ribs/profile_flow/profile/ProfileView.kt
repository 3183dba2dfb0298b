/*
 * Defines the profile screen's view contract: the view emits ProfileFeature.Wish values as an
 * ObservableSource and receives ViewModel values through Consumer to render them.
 */
package com.privovik.squire.ribs.profile_flow.profile

import io.reactivex.ObservableSource as InputPasswordListener
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory

interface ProfileView : BaseView, InputPasswordListener<ProfileFeature.Wish>, ViewRenderer<ProfileView.ViewModel> {

  /**
   * Email, phone and avatarUrl may be null; the Boolean flags tell the view which controls and
   * states to show.
   */
  data class ViewModel(
    val firstName: String,
    val lastName: String,
    val initials: String,
    val email: String?,
    val phone: String?,
    val avatarUrl: String?,
    val emailVerificationRequired: Boolean,
    val showKeyboard: Boolean,
    val showSaveButton: Boolean,
    val showDeleteButton: Boolean
  )

  /**
   * Event has no subclasses, so the view defines no events of its own.
   */
  sealed class Event {
  }

  /**
   * The dependency type is Nothing?, so the factory can only be given null.
   */
  interface Factory : ViewFactory<Nothing?, ProfileView>
}
