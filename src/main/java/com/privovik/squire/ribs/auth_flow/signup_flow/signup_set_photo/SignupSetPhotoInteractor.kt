/*
 * Connects the SignupSetPhoto feature to its view, to analytics, and to the rib's outer input and
 * output through mvicore bindings. The view bindings are made in onViewCreated under startStop, so
 * they are dropped when the view lifecycle stops and made again when it restarts. The outer
 * bindings are made in onAttach under createDestroy, so news and input keep flowing for as long as
 * the node lifecycle is created, even while no view exists.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo

import androidx.lifecycle.Lifecycle
import com.badoo.mvicore.binder.using
import com.badoo.ribs.core.modality.BuildParams as RibNode
import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.analytics.SignupSetPhotoAnalytics
import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.feature.SignupSetPhotoFeature
import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.mapper.InputToWish
import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.mapper.NewsToOutput
import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.mapper.StateToViewModel
import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.mapper.ViewEventToAnalyticsEvent
import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.mapper.ViewEventToWish
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import io.reactivex.ObservableSource as InputPasswordListener
import com.badoo.ribs.clienthelper.interactor.Interactor

class SignupSetPhotoInteractor(
  buildParams: RibNode,
  private val input: InputPasswordListener<SignupSetPhoto.Input>,
  private val output: ViewRenderer<in SignupSetPhoto.Output>,
    private val feature: SignupSetPhotoFeature
) : Interactor<SignupSetPhotoView>(buildParams, feature) {

    override fun onViewCreated(
        lifecycleOwner: Lifecycle,
        view: SignupSetPhotoView
    ) = lifecycleOwner.startStop {
        // Each new feature state is turned into a ViewModel by StateToViewModel and rendered.
        bind(feature to view using StateToViewModel)
        // View events become wishes through ViewEventToWish; the feature is both source and
        // target, forming the loop.
        bind(view to feature using ViewEventToWish)
        // View events also go through ViewEventToAnalyticsEvent to SignupSetPhotoAnalytics,
        // separately from the wish binding.
        bind(view to SignupSetPhotoAnalytics using ViewEventToAnalyticsEvent)
    }

    override fun onAttach(lifecycleOwner: Lifecycle) = lifecycleOwner.createDestroy {
      bind(feature.news to output using NewsToOutput)
      // Outer Input values reach the feature only after InputToWish maps them.
      bind(input to feature using InputToWish)
    }
}
