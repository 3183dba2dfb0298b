/*
 * Declares the contract of the code verification screen: the Output events it sends upward, the
 * Input events it receives, the Dependency a parent must supply and the view factory used to build
 * it.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.types.Verificator
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.core.Rib as RibInterface

interface VerifyCode : RibInterface {

    sealed class Output {
        object Close : Output()
        data class Error(val t: Throwable) : Output()
        object Success : Output()
        object ResendCode : Output()
    }

    sealed class Input {
        data class PhoneUpdated(val phone: String) : Input()
        object CodeRequestSuccess : Input()
        data class CodeRequestError(val throwable: Throwable) : Input()
        object PerformAction : Input()
        object SendCode : Input()
    }

    /**
     * The parent supplies a verificator for the feature and an output consumer for Output events.
     * It also supplies an input source whose Input events the interactor maps into feature wishes.
     */
    interface Dependency {
        val verificator: Verificator
        val output: ViewRenderer<in Output>
        val input: InputPasswordListener<Input>
    }

    class Customisation(
        val viewFactory: VerifyCodeView.Factory = VerifyCodeViewImpl.Factory(),
    )
}
