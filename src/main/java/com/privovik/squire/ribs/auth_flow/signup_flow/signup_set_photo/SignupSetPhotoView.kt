/*
 * Defines the SignupSetPhoto view contract: a RibView that emits Event values and renders
 * ViewModel values, with a factory type whose only possible argument is null.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo

import io.reactivex.functions.Consumer as ViewRenderer
import io.reactivex.ObservableSource as InputPasswordListener
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory

interface SignupSetPhotoView :
    BaseView,
    InputPasswordListener<SignupSetPhotoView.Event>,
    ViewRenderer<SignupSetPhotoView.ViewModel> {

    data class ViewModel(
        val i: Int = 0
    )

    sealed class Event

    interface Factory : ViewFactory<Nothing?, SignupSetPhotoView>
}
