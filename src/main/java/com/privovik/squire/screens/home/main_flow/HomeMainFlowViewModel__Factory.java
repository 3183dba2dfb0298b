/*
 * Supplies Toothpick with HomeMainFlowViewModel instances. Each is built from a SavedStateHandle
 * and a HomeMainFlow.Deps resolved through the scope given to createInstance. All five annotation
 * checks return false, so the factory claims no singleton, releasable or scope annotation.
 */
package com.privovik.squire.screens.home.main_flow;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class HomeMainFlowViewModel__Factory implements Factory<HomeMainFlowViewModel> {
        @Override
        public HomeMainFlowViewModel createInstance(Scope scope) {
                // The target scope is the incoming one. The handle is fetched first and the deps
                // second, and both go straight into the constructor.
                scope = getTargetScope(scope);
                SavedStateHandle savedStateHandle = scope.getInstance(SavedStateHandle.class);
                HomeMainFlow.Deps deps = scope.getInstance(HomeMainFlow.Deps.class);
                return new HomeMainFlowViewModel(savedStateHandle, deps);
        }

        @Override
        public Scope getTargetScope(Scope scope) {
                return scope;
        }

        @Override
        public boolean hasProvidesReleasableAnnotation() {
                return false;
        }

        @Override
        public boolean hasProvidesSingletonAnnotation() {
                return false;
        }

        @Override
        public boolean hasReleasableAnnotation() {
                return false;
        }

        @Override
        public boolean hasScopeAnnotation() {
                return false;
        }

        @Override
        public boolean hasSingletonAnnotation() {
                return false;
        }
}
