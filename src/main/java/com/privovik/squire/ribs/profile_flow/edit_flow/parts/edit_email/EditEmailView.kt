package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature
import listener.InputPasswordListener
import render.ViewRenderer
import views.BaseView
import views.ViewFactory

interface EditEmailView : BaseView,
    InputPasswordListener<EditEmailFeature.Wish>,
    ViewRenderer<EditEmailView.ViewModel> {

    interface Factory : ViewFactory

    /**
     * emailError only sets the error state; the view shows no message text for it.
     */
    data class ViewModel(
        val isActive: Boolean,
        val emailError: Boolean,
        val email: String,
    )
}
