/*
 * Declares the signup view, whose factory takes no dependencies: only null fits Nothing?.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup

import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory

interface SignupView : BaseView {

    interface Factory : ViewFactory<Nothing?, SignupView>
}
