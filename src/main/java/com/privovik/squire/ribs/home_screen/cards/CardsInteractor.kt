/*
 * Connects the cards feature to its view, analytics, parent and child route through mvicore
 * bindings. View bindings last from start to stop of the view lifecycle (startStop, imported as
 * X0). Feature news and parent input stay bound from create to destroy of the node (createDestroy
 * as b0). E0 is the using helper, which puts a mapper between a source and a consumer.
 */
package com.privovik.squire.ribs.home_screen.cards

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle


import com.badoo.ribs.core.modality.BuildParams

import com.privovik.squire.android.main.CanShowError
import com.privovik.squire.ribs.home_screen.cards.analytics.CardsAnalytics
import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCard
import com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature
import com.privovik.squire.ribs.home_screen.cards.mapper.InputToWish
import com.privovik.squire.ribs.home_screen.cards.mapper.NewsToOutput
import com.privovik.squire.ribs.home_screen.cards.mapper.StateToViewModel
import com.privovik.squire.ribs.home_screen.cards.mapper.ViewEventToAnalyticsEvent
import com.privovik.squire.ribs.home_screen.cards.mapper.ViewEventToWish

import com.jakewharton.rxrelay2.PublishRelay

import com.badoo.mvicore.android.lifecycle.startStop as X0
import com.badoo.mvicore.android.lifecycle.createDestroy as b0

import com.badoo.mvicore.binder.using as E0

import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

class CardsInteractor(
    buildParams: BuildParams,
    private val input: ObservableSource<Cards.Input>,
    @JvmField val output: Consumer<in Cards.Output>,
    @JvmField val feature: CardsFeature,
    @JvmField val errorShower: CanShowError
) : Interactor<CardsView>(buildParams, feature) {

    lateinit var router: CardsRouter

    /**
     * The AddNewCard child receives this relay as its navigator; a PublishRelay passes values only
     * to its current subscribers.
     */
    val disposables = PublishRelay.create<AddNewCard.Input>()

    /**
     * Three consumers of the same type, told apart only by the index passed in: view events,
     * feature news and the child route each feed one of them.
     */
    internal val viewHandler = CardsEventConsumer(this, 0)
    internal val feedHandler = CardsEventConsumer(this, 1)
    internal val routerHandler = CardsEventConsumer(this, 2)

    /**
     * State reaches the view as a view model, view events become wishes and analytics events, and
     * raw view events also go to viewHandler.
     */
    override fun onViewCreated(owner: Lifecycle, view: CardsView) {
        owner.X0 {
            bind((feature to view).E0(StateToViewModel))
            bind((view to feature).E0(ViewEventToWish))
            bind((view to CardsAnalytics).E0(ViewEventToAnalyticsEvent))
            bind(view to viewHandler)
        }
    }

    /**
     * News is mapped to parent outputs and is also passed raw to feedHandler; parent input is
     * mapped to wishes.
     */
    override fun onAttach(owner: Lifecycle) {
        owner.b0 {
            bind((feature.news to output).E0(NewsToOutput))
            bind(feature.news to feedHandler)
            bind((input to feature).E0(InputToWish))
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
