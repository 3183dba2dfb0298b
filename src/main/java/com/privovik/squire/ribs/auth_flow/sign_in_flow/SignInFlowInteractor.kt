/*
 * Connects the sign-in flow feature to its parent, its view and its child screens. Three publish
 * relays carry inputs down to the children. Six SignInFlowConsumer instances, which differ only in
 * the integer index passed with the interactor, carry values back up. On attach, parent input
 * becomes feature wishes, and feature news goes both to the parent output and back into wishRelay.
 * While the view is started, feature state is rendered through StateToViewModel.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_flow

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.auth_flow.sign_in_flow.feature.SignInFlowFeature
import com.privovik.squire.ribs.auth_flow.sign_in_flow.mapper.InputToWish
import com.privovik.squire.ribs.auth_flow.sign_in_flow.mapper.NewsToOutput
import com.privovik.squire.ribs.auth_flow.sign_in_flow.mapper.StateToViewModel
import com.jakewharton.rxrelay2.PublishRelay
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using
import io.reactivex.ObservableSource
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhone
import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformation
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmail
import toothpick.Scope
import com.github.terrakok.cicerone.Router
import io.reactivex.functions.Consumer

class SignInFlowInteractor(
        buildParams: BuildParams,
        private val input: ObservableSource<SignInFlow.Input>,
        val output: Consumer<in SignInFlow.Output>,
        val feature: SignInFlowFeature,
        val scope: Scope,
        val ciceroneRouter: Router
) : Interactor<SignInFlowView>(buildParams, feature) {
    
    /**
     * Set by the builder right after construction; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: SignInFlowRouter
    
    /**
     * The builder hands these relays to the matching child builders, so anything accepted here
     * reaches that child as input.
     */
    val requiredState = PublishRelay.create<RequiredInformation.Input>()
    val emailState = PublishRelay.create<AuthEmail.Input>()
    val phoneState = PublishRelay.create<SignInPhone.Input>()
    
    /**
     * Each consumer is given a distinct index from zero to five alongside this interactor.
     */
    val wishRelay: SignInFlowConsumer = SignInFlowConsumer(this, 0)
    val navigationRelay: SignInFlowConsumer = SignInFlowConsumer(this, 1)
    val emailRelay: SignInFlowConsumer = SignInFlowConsumer(this, 2)
    val phoneRelay: SignInFlowConsumer = SignInFlowConsumer(this, 3)
    val requiredRelay: SignInFlowConsumer = SignInFlowConsumer(this, 4)
    val closeRelay: SignInFlowConsumer = SignInFlowConsumer(this, 5)
    
    override fun onViewCreated(lifecycleOwner: Lifecycle, view: SignInFlowView) {
        // These bindings live only between start and stop, so a stopped view neither renders state
        // nor sends events.
        lifecycleOwner.startStop {
            bind(feature to view using StateToViewModel)
            bind((view to feature) using { null })
        }
    }
    
    override fun onAttach(lifecycleOwner: Lifecycle) {
        // Unlike the view bindings, these last from create to destroy, so parent input and news
        // handling keep running while the view is stopped.
        lifecycleOwner.createDestroy {
            bind(feature.news to output using NewsToOutput)
            // News is delivered here as well as to the parent output, feeding it back through the
            // interactor's own consumer.
            bind(feature.news to wishRelay)
            bind(input to feature using InputToWish)
        }
    }
}
