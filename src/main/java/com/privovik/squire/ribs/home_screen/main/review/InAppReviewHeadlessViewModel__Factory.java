/*
 * Creates InAppReviewHeadlessViewModel objects for Toothpick from two scope lookups: a
 * SavedStateHandle and the Deps type nested in InAppReviewHeadless. No annotation flags are set,
 * and resolution is done in the scope passed in.
 */
package com.privovik.squire.ribs.home_screen.main.review;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class InAppReviewHeadlessViewModel__Factory implements Factory<InAppReviewHeadlessViewModel> {
	@Override
	public final boolean hasReleasableAnnotation() {
		return false;
	}

	@Override
	public final boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public final boolean hasSingletonAnnotation() {
		return false;
	}

	@Override
	public final boolean hasProvidesReleasableAnnotation() {
		return false;
	}

	@Override
	public final boolean hasProvidesSingletonAnnotation() {
		return false;
	}

	@Override
	public InAppReviewHeadlessViewModel createInstance(Scope scope) {
		Scope scope2;
		scope2 = getTargetScope(scope);
		// Each call constructs a new view model; nothing here keeps or reuses an earlier one.
		return new InAppReviewHeadlessViewModel(scope2.getInstance(SavedStateHandle.class), scope2.getInstance(InAppReviewHeadless.Deps.class));
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}
}
