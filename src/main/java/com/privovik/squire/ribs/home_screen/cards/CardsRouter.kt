/*
 * Chooses what the cards screen shows as its child. The router starts on
 * Configuration.Content.Default with no permanent configurations, and resolveConfiguration maps
 * each configuration to a routing action. Default attaches nothing, while AddNewCard builds and
 * attaches the add-new-card rib.
 */
package com.privovik.squire.ribs.home_screen.cards

import android.os.Parcelable
import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCardBuildParams
import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCardBuilder
import com.privovik.squire.ribs.home_screen.cards.CardsRouter.Configuration
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.core.modality.BuildParams as RibNode
import com.badoo.ribs.routing.router.Router
import com.badoo.ribs.routing.action.RoutingAction as ChildRouting
import com.badoo.ribs.routing.action.NoopRoutingAction as EmptyNode
import com.badoo.ribs.routing.action.AttachRibRoutingAction as FunctionNode
import com.badoo.ribs.routing.transition.TransitionHandler

class CardsRouter(
    buildParams: RibNode,
    val addNewCardBuilder: AddNewCardBuilder,
    transitionHandler: TransitionHandler? = null
) : Router<CardsRouter.Configuration>(buildParams, Configuration.Content.Default, emptyList(), transitionHandler) {


    /**
     * Permanent and Overlay have no subclasses, so the two Content objects are the only values the
     * when in resolveConfiguration must cover. A subclass added anywhere makes that when fail to
     * compile until it gains a branch.
     */
    sealed class Configuration : Parcelable {
        sealed class Permanent : Configuration()

        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()

            @Parcelize
            object AddNewCard : Content()
        }

        sealed class Overlay : Configuration()
    }

    override fun resolveConfiguration(configuration: Configuration): ChildRouting =
        when (configuration) {
            Configuration.Content.Default -> EmptyNode()
            Configuration.Content.AddNewCard -> FunctionNode { buildContext ->
                addNewCardBuilder.build(
                    buildContext, AddNewCardBuildParams(false)
                )
            }
        }
}
