package com.privovik.squire.ribs.auth_flow.sign_in_flow

import listener.InputPasswordListener
import render.ViewRenderer
import view.BaseView
import view.ViewFactory

interface SignInFlowView : BaseView, InputPasswordListener<SignInFlowView.Event>, ViewRenderer<SignInFlowView.ViewModel> {

    /**
     * Event has no subclasses, so the view emits no events of its own.
     */
    sealed class Event

    class ViewModel

    /**
     * Void means the factory takes no dependency.
     */
    interface Factory : ViewFactory<Void, SignInFlowView>
}
