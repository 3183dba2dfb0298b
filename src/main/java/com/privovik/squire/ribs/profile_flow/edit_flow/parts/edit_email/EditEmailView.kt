/*
 * Defines the email view as both a source of feature wishes and a consumer of view models, built
 * by a factory whose only possible argument is null.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory

interface EditEmailView : BaseView,
    InputPasswordListener<EditEmailFeature.Wish>,
    ViewRenderer<EditEmailView.ViewModel> {

    interface Factory : ViewFactory<Nothing?, EditEmailView>
    /**
     * isActive drives title and input visibility and whether input is enabled, emailError toggles
     * the input error, and email is the text to display.
     */
    data class ViewModel(
        val isActive: Boolean,
        val emailError: Boolean,
        val email: String,
    )
}
