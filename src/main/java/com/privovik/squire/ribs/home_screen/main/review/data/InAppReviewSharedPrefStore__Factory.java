/*
 * Creates InAppReviewSharedPrefStore objects for Toothpick from the SharedPreferences bound in the
 * given scope; no annotations are reported, and the scope is used as passed.
 */
package com.privovik.squire.ribs.home_screen.main.review.data;

import android.content.SharedPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class InAppReviewSharedPrefStore__Factory implements Factory<InAppReviewSharedPrefStore> {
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
	public InAppReviewSharedPrefStore createInstance(Scope scope) {
		// Whichever SharedPreferences the scope binds is the one handed to the store; this factory
		// does not pick a file or name itself.
		return new InAppReviewSharedPrefStore(getTargetScope(scope).getInstance(SharedPreferences.class));
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}
}
