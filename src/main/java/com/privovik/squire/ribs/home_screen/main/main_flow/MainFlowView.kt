/*
 * Defines the contract for the main flow screen's view. The view emits Event values for its
 * observer, renders each ViewModel it receives, and takes ViewNews through events. ButtonState
 * decides which header control the rendered screen offers.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow

import io.reactivex.ObservableSource as InputPasswordListener
import app.DispatchingConsumer
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory
import io.reactivex.functions.Consumer as ViewRenderer

interface MainFlowView : BaseView, InputPasswordListener<MainFlowView.Event>, ViewRenderer<MainFlowView.ViewModel> {
    sealed class ViewNews {
        object ScrollToTop : ViewNews()
    }

    /**
     * The in projection lets an implementation return a consumer of any supertype of ViewNews.
     */
    val events: ViewRenderer<in ViewNews>

    sealed class Event {
        object PressedViewProfile : Event()
        object PressedSignUp : Event()
        object PressedSignOut : Event()
        object PressedAppointment : Event()
        object PressedCards : Event()
        data class OpenWebView(val title: String, val url: String) : Event()
        object PressedSupport : Event()
    }

    data class ViewModel(
        val firstName: String,
        val lastName: String,
        val initials: String,
        val avatar: String?,
        val buttonState: ButtonState,
    ) {

        /**
         * The view's render step matches these constants exhaustively, so a new constant needs a
         * new branch there.
         */
        enum class ButtonState {

            Nothing,

            SignUp,

            SignIn,

            Menu,

            ;
        }
    }

    /**
     * The parameter type is Nothing?, so null is the only value a caller can pass.
     */
    interface Factory : ViewFactory<Nothing?, MainFlowView>
}
