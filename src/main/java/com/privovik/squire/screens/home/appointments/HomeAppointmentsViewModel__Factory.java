/*
 * Builds a HomeAppointmentsViewModel for the Toothpick injector. It pulls a SavedStateHandle and a
 * HomeAppointments.Deps out of the requesting scope and passes both to the constructor. Every
 * annotation query answers false, so nothing here asks the library to keep the instance as a
 * singleton or tie it to a named scope.
 */
package com.privovik.squire.screens.home.appointments;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class HomeAppointmentsViewModel__Factory implements Factory<HomeAppointmentsViewModel> {
        @Override
        public HomeAppointmentsViewModel createInstance(Scope scope) {
                // getTargetScope hands back the same scope, so both lookups below run in the scope
                // that requested the view model, and each call builds a new instance.
                scope = getTargetScope(scope);
                SavedStateHandle savedStateHandle = scope.getInstance(SavedStateHandle.class);
                HomeAppointments.Deps deps = scope.getInstance(HomeAppointments.Deps.class);
                return new HomeAppointmentsViewModel(savedStateHandle, deps);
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
