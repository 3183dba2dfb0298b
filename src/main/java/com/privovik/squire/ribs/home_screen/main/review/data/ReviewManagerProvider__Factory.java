/*
 * Builds ReviewManagerProvider objects for Toothpick, passing the Application found in the given
 * scope to the constructor; all annotation flags are false, and lookups stay in the scope passed
 * in.
 */
package com.privovik.squire.ribs.home_screen.main.review.data;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class ReviewManagerProvider__Factory implements Factory<ReviewManagerProvider> {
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
	public ReviewManagerProvider createInstance(Scope scope) {
		// A new provider is made on each call, and its only input is the Application.
		return new ReviewManagerProvider(getTargetScope(scope).getInstance(Application.class));
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}
}
