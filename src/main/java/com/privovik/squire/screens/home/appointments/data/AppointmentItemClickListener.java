/*
 * Forwards clicks on appointment list rows to a callback. On each click it reads the item bound to
 * the view holder, takes that item's appointment and passes it to the callback. The type field
 * picks which list item class the bound item is cast to, so one class serves both primary and
 * secondary rows.
 */
package com.privovik.squire.screens.home.appointments.data;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.functions.Function1;

public final class AppointmentItemClickListener implements View.OnClickListener{
        @Override public final void onClick(View v) {
                // Types 0 and 1 both cast to the primary item class and run the same steps. Any
                // other value, negative ones included, takes the secondary path.
                switch (type) {
                        case 0: {
                                Function1 block$iv = callback;
                                // The item is read at click time rather than stored, so a recycled
                                // holder reports whatever it is bound to now. An item of another
                                // class makes this cast throw ClassCastException before the
                                // callback runs.
                                HomeAppointmentsPrimaryAppointmentListItem item$iv = (HomeAppointmentsPrimaryAppointmentListItem) source.getItem();
                                block$iv.invoke(item$iv.getAppointment());
                        }
                        break;
                        case 1: {
                                Function1 block$iv = callback;
                                HomeAppointmentsPrimaryAppointmentListItem item$iv = (HomeAppointmentsPrimaryAppointmentListItem) source.getItem();
                                block$iv.invoke(item$iv.getAppointment());
                        }
                        break;
                        default: {
                                Function1 block$iv = callback;
                                HomeAppointmentsSecondaryAppointmentListItem item$iv = (HomeAppointmentsSecondaryAppointmentListItem) source.getItem();
                                block$iv.invoke(item$iv.getAppointment());
                        }
                        break;
                }
        }

        public AppointmentItemClickListener(Function1 callback, AdapterDelegateViewBindingViewHolder source, int type) {
                this.type = type;
                this.callback = callback;
                this.source = source;
        }

        // 0: primary item click, 1: primary item action button, otherwise: secondary item click
        public final int type;
        public final Function1 callback;
        public final AdapterDelegateViewBindingViewHolder source;
}
