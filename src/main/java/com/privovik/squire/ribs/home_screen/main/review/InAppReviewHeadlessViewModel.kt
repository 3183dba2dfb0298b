/*
 * Builds an injectable view model for the in-app review headless logic. Its init, restore and
 * update functions and its deps go to EffektViewModel together with the SavedStateHandle.
 */
package com.privovik.squire.ribs.home_screen.main.review

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import javax.inject.Inject

class InAppReviewHeadlessViewModel @Inject constructor(
	savedStateHandle: SavedStateHandle,
	deps: InAppReviewHeadless.Deps
) : EffektViewModel<InAppReviewHeadless.State, InAppReviewHeadless.Msg, InAppReviewHeadless.Deps>(
	init = InAppReviewHeadless.init(),
	restore = InAppReviewHeadless::restore,
	update = InAppReviewHeadless::update,
	deps = deps,
	savedStateHandle = savedStateHandle
)
