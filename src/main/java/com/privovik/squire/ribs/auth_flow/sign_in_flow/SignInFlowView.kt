/*
 * Declares the sign-in flow's view contract: a RIBs view that emits Event values and accepts
 * ViewModel renders, created by a factory that needs no dependency.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_flow

import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory

interface SignInFlowView : BaseView, InputPasswordListener<SignInFlowView.Event>, ViewRenderer<SignInFlowView.ViewModel> {

    sealed class Event

    class ViewModel

    interface Factory : ViewFactory<Void?, SignInFlowView>
}
