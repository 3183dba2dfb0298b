/*
 * Packs many unrelated callbacks into one Consumer implementation: the int given to the constructor
 * picks a branch, and every later call to accept casts its argument to the type that branch expects.
 * Branch 0 filters errors before handing them to the thread's uncaught exception handler. Several
 * branches pass a Throwable to Timber.e, and the rest forward to static methods on
 * DisplayCallbacksImpl or InAppMessageStreamManager. The kind must match the values the sink
 * receives, or the cast throws ClassCastException.
 */
package com.privovik.squire.android.app;

import com.privovik.squire.data.network.error.RetrofitException;
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsView;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.SignupSetPhoto;
import com.privovik.squire.ribs.home_screen.main.appointments.AppointmentsInteractor;
import com.privovik.squire.ribs.root.Root;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.Iterator;
import java.util.List;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Handles a value in one of several ways, chosen by {@link #kind}.
 */
public final class AppEventSink implements Consumer<Object> {

    /**
     * Fixed at construction. Values 0 to 18 select a named case, and anything else, including
     * negatives, falls to the default branch.
     */
    public final int kind;

    public AppEventSink(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object view) {
        switch (kind) {
            case 0: {
                // Filters an error: network failures and interruptions are dropped, and anything
                // else goes to the current thread's uncaught exception handler.
                final Throwable e = (Throwable) view;
                SquireApp.Companion companion = SquireApp.Companion;
                Intrinsics.checkNotNullParameter(e, "e");
                // An UndeliverableException is unwrapped one level to judge its cause, but the
                // original e is what gets reported later.
                Throwable cause = e instanceof UndeliverableException ? ((UndeliverableException) e).getCause() : e;
                // For a composite, the first RetrofitException among its inner exceptions becomes
                // the cause; if there is none, the composite stays the cause. For example, an
                // Undeliverable wrapping Composite[IOException, RetrofitException] resolves to the
                // RetrofitException and is ignored. An Undeliverable wrapping a plain IOException
                // reaches the handler as the Undeliverable.
                if (cause instanceof CompositeException) {
                    List<Throwable> list = ((CompositeException) cause).getExceptions();
                    Intrinsics.checkNotNullExpressionValue(list, "realCause.exceptions");
                    Iterator<Throwable> it = list.iterator();
                    Throwable retrofitCause = null;
                    while (it.hasNext()) {
                        Throwable next = it.next();
                        if (next instanceof RetrofitException) {
                            retrofitCause = next;
                            break;
                        }
                    }
                    if (retrofitCause != null) {
                        cause = retrofitCause;
                    }
                }
                // Only this one resolved cause is tested, so a RetrofitException nested deeper
                // than one composite is still reported.
                if (!(cause instanceof RetrofitException) && !(cause instanceof InterruptedException)) {
                    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.currentThread().getUncaughtExceptionHandler();
                    // If the thread reports no handler, the error is dropped without being
                    // reported.
                    if (uncaughtExceptionHandler != null) {
                        uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), e);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                AppointmentDetailsView.Event event = (AppointmentDetailsView.Event) view;
                return;
            }
            // Cases 2, 4, 6, 7 and 8 all end by passing the Throwable to Timber.e.
            case 2: {
                Timber.e((Throwable) view);
                return;
            }
            case 3: {
                SignupSetPhoto.Output output = (SignupSetPhoto.Output) view;
                return;
            }
            case 4: {
                Throwable error = (Throwable) view;
                int defaultState = AppointmentsInteractor.DEFAULT_STATE;
                Timber.e(error);
                return;
            }
            case 5: {
                Root.Output output = (Root.Output) view;
                return;
            }
            case 6: {
                Throwable error = (Throwable) view;
                Timber.e(error);
                return;
            }
            case 7: {
                Throwable error = (Throwable) view;
                Timber.e(error);
                return;
            }
            case 8: {
                Throwable error = (Throwable) view;
                Timber.e(error);
                return;
            }
            case 9: {
                DisplayCallbacksImpl.b((Throwable) view);
                return;
            }
            case 10: {
                DisplayCallbacksImpl.d((Throwable) view);
                return;
            }
            // From here on, each case forwards the cast value to one static method. Cases 11 and
            // 16 expect a FetchEligibleCampaignsResponse, case 14 a Boolean and case 18 a String.
            case 11: {
                InAppMessageStreamManager.r((FetchEligibleCampaignsResponse) view);
                return;
            }
            case 12: {
                InAppMessageStreamManager.j((Throwable) view);
                return;
            }
            case 13: {
                InAppMessageStreamManager.p((Throwable) view);
                return;
            }
            case 14: {
                InAppMessageStreamManager.y((Boolean) view);
                return;
            }
            case 15: {
                InAppMessageStreamManager.v((Throwable) view);
                return;
            }
            case 16: {
                InAppMessageStreamManager.g((FetchEligibleCampaignsResponse) view);
                return;
            }
            case 17: {
                InAppMessageStreamManager.x((Throwable) view);
                return;
            }
            case 18: {
                InAppMessageStreamManager.i((String) view);
                return;
            }
            // Any unrecognised kind lands here and is treated as a Throwable, so a value of
            // another type throws ClassCastException.
            default: {
                InAppMessageStreamManager.w((Throwable) view);
                return;
            }
        }
    }
}
