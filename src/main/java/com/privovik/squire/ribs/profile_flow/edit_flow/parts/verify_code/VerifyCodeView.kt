/*
 * Defines what the verification view must do: emit VerifyCodeFeature wishes as an observable
 * source and render ViewModel updates as a consumer.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.feature.VerifyCodeFeature
import com.privovik.squireui.inputs.VerificationCodeTextfield
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory

interface VerifyCodeView : BaseView, InputPasswordListener<VerifyCodeFeature.Wish>, ViewRenderer<VerifyCodeView.ViewModel> {
    /**
     * The defaults describe a screen that is not requesting a code and has an Idle code field.
     */
    data class ViewModel(
        val title: String,
        val description: String,
        val requestingCode: Boolean = false,
        val codeState: VerificationCodeTextfield.State = VerificationCodeTextfield.State.Idle
    )

    sealed class Event

    /**
     * The Boolean parameter is the fullScreen flag, which decides the layout the factory inflates.
     */
    interface Factory : ViewFactory<Boolean, VerifyCodeView>
}
