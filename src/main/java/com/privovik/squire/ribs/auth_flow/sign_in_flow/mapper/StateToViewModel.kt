/*
 * Builds the sign-in view model from feature state; the state is ignored and each call returns a
 * default-constructed ViewModel.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_flow.mapper

import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowView
import com.privovik.squire.ribs.auth_flow.sign_in_flow.feature.SignInFlowFeature

object StateToViewModel : (SignInFlowFeature.State) -> SignInFlowView.ViewModel {
  override fun invoke(state: SignInFlowFeature.State): SignInFlowView.ViewModel = SignInFlowView.ViewModel()
}
