package com.privovik.squire.ribs.profile_flow.profile

import input.InputPasswordListener
import render.ViewRenderer
import view.BaseView
import view.ViewFactory

interface ProfileView : BaseView, InputPasswordListener, ViewRenderer<ProfileView.ViewModel, ProfileView.Event> {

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

  interface Factory : ViewFactory
}
