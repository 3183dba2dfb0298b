package com.privovik.squire.ribs.auth_flow.signup_flow.signup

import view.BaseView
import view.ViewFactory

interface SignupView : BaseView {

    /**
     * Takes no dependencies, hence the Nothing? input.
     */
    interface Factory : ViewFactory<Nothing?, SignupView>
}
