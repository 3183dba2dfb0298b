package com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo

import functions.ViewRenderer
import reactive.InputPasswordListener
import views.BaseView
import views.ViewFactory

interface SignupSetPhotoView :
    BaseView,
    InputPasswordListener<SignupSetPhotoView.Event>,
    ViewRenderer<SignupSetPhotoView.ViewModel> {

    /**
     * The default of 0 lets the model be built with no arguments.
     */
    data class ViewModel(
        val i: Int = 0
    )

    sealed class Event

    interface Factory : ViewFactory<Nothing?, SignupSetPhotoView>
}
