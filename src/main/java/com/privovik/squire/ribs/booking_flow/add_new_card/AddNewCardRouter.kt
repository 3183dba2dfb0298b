package com.privovik.squire.ribs.booking_flow.add_new_card

import a9.Router

import android.os.Parcelable

import rib.build.BuildParams

import c9.ChildRouting
import c9.EmptyNode

import kotlinx.parcelize.Parcelize

import l9.TransitionHandler

/**
 * Has only one configuration and no permanent children.
 */
internal class AddNewCardRouter(
    buildParams: BuildParams<*>,
    transitionHandler: TransitionHandler? = null
) : Router<AddNewCardRouter.Configuration, EmptyNode, ChildRouting>(
    buildParams = buildParams,
    initialConfiguration = Configuration.Content.Default,
    transitionHandler = transitionHandler,
    permanentParts = emptyList()
) {

    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }

        sealed class Overlay : Configuration()

        sealed class Permanent : Configuration()
    }

    /**
     * Every configuration builds an empty node, so the screen has no real children.
     */
    override fun createContent(configuration: Configuration): ChildRouting {
        return EmptyNode()
    }
}
