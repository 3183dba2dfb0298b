/*
 * Declares the contract of the add-new-card screen: what a parent must supply, the inputs it
 * takes, the outputs it sends, and the default view factory and transition handler.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card

import com.badoo.ribs.core.Rib as RibInterface
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.data.migration.PaymentCard
import com.privovik.squire.ribs.home_screen.cards.CardsEventConsumer
import com.jakewharton.rxrelay2.Relay
import com.badoo.ribs.routing.transition.TransitionHandler

interface AddNewCard : RibInterface {

    interface Dependency : CanProvideScope {
        fun getHomeCards(): CardsEventConsumer
        /**
         * The builder uses this relay as the interactor's input stream, where RequestClose hides
         * the view and every input also passes through InputToWish.
         */
        fun getNavigator(): Relay<Input>
    }

    sealed class Input {
        object None : Input()

        object RequestClose : Input()
    }

    sealed class Output {
        data class CardAdded(val card: PaymentCard) : Output()

        object Close : Output()
    }

    class Customisation(
        val viewFactory: AddNewCardView.Factory = AddNewCardViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null
    )
}
