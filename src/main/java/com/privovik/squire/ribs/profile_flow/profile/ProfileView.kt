package com.privovik.squire.ribs.profile_flow.profile

import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory

interface ProfileView : BaseView, InputPasswordListener<ProfileView.Event>, ViewRenderer<ProfileView.ViewModel, ProfileView.Event> {

  /**
   * The nullable email, phone and avatarUrl fields may be absent; initials are supplied ready-made
   * rather than derived here.
   */
  data class ViewModel(
    val firstName: String,
    val lastName: String,
    val initials: String,
    val email: String?,
    val phone: String?,
    val avatarUrl: String?,
    val emailVerificationNeeded: Boolean,
    val keyboardIsShown: Boolean,
    val showProfileSaveButton: Boolean,
    val showDeleteAccountButton: Boolean
  )

  /**
   * This sealed class has no subclasses, so the view emits no events of its own.
   */
  sealed class Event {
  }

  interface Factory : ViewFactory<Nothing?, ProfileView>
}
