/*
 * Builds a RecurringSelectionFeature for the Toothpick injector by pulling its three constructor
 * arguments out of the scope it is handed: the appointment repository, the error shower and the
 * builder's Params. The scope is used as given. The annotation flags all report false, so no
 * singleton, releasable or scope handling is declared here, and each createInstance call
 * constructs a new feature.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection.feature;

import com.privovik.squire.android.main.CanShowError;
import com.privovik.squire.data.repositories.AppointmentRepository;
import com.privovik.squire.ribs.booking_flow.recurring_selection.RecurringSelectionBuilder;

import toothpick.Factory;
import toothpick.Scope;

public final class RecurringSelectionFeature__Factory implements Factory<RecurringSelectionFeature> {
  @Override
  @SuppressWarnings("unchecked")
  public RecurringSelectionFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return
        new RecurringSelectionFeature(
            (AppointmentRepository) targetScope.getInstance(com.privovik.squire.data.repositories.AppointmentRepository.class)
            , (CanShowError) targetScope.getInstance(com.privovik.squire.android.main.CanShowError.class)
            , (com.privovik.squire.ribs.booking_flow.recurring_selection.RecurringSelectionBuilder.Params) targetScope.getInstance(com.privovik.squire.ribs.booking_flow.recurring_selection.RecurringSelectionBuilder.Params.class)
        );
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
