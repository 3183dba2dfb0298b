/*
 * Builds PopUpMessagesHeadlessViewModel for Toothpick from two scope lookups, a SavedStateHandle instance and
 * a PopUpMessagesHeadless.Deps.
 */
package com.privovik.pop_up_messages;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class PopUpMessagesHeadlessViewModel__Factory implements Factory<PopUpMessagesHeadlessViewModel> {
    @Override // toothpick.Factory
    public PopUpMessagesHeadlessViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The constructor takes SavedStateHandle first, then Deps; both come from the scope chosen by
        // getTargetScope, and a missing binding for either stops construction.
        return new PopUpMessagesHeadlessViewModel(targetScope.getInstance(SavedStateHandle.class), targetScope.getInstance(PopUpMessagesHeadless.Deps.class));
    }

    @Override // toothpick.Factory
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * No annotation flag is set, so Toothpick is told nothing about reuse, release or scoping for
     * this view model.
     */
    @Override // toothpick.Factory
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasSingletonAnnotation() {
        return false;
    }
}
