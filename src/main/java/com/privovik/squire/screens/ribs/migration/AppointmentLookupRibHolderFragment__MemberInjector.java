/*
 * Sets the appointmentLookupOutputConsumer field of a built AppointmentLookupRibHolderFragment
 * from the given scope, overwriting whatever the field held before.
 */
package com.privovik.squire.screens.ribs.migration;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppointmentLookupRibHolderFragment__MemberInjector implements MemberInjector<AppointmentLookupRibHolderFragment> {

    @Override
    public void inject(AppointmentLookupRibHolderFragment target, Scope scope) {
        target.appointmentLookupOutputConsumer = scope.getInstance(AppointmentLookupOutputConsumer.class);
    }
}
