/*
 * Routes several kinds of callbacks through one object that holds a case number, a receiver and a
 * payload. Each interface method casts the receiver and payload to the types its body expects,
 * checks them for null, and then runs that body. Only apply and execute branch on caseId; the
 * other callbacks ignore it and always run the same code. The constructor takes its arguments in
 * the order receiver, caseId, payload, and all three fields are final. A receiver or payload of
 * the wrong type for the method being called fails with ClassCastException at the first cast.
 */
package com.privovik.common.network.interceptors;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.h1_2;

import androidschedulers.AndroidSchedulers;

import clickmapping.ClickMapper;

import collections.CollectionsKt__CollectionsKt;
import collections.HolderLists;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.common.network.UploadManager;
import com.privovik.squire.android.main.CanShowError;
import com.privovik.squire.data.auth.CaseMapper;
import com.privovik.squire.data.features.common.LatLon;
import com.privovik.squire.data.features.search.storage.location.LocationFilter;
import com.privovik.squire.data.migration.Appointment;
import com.privovik.squire.data.migration.Customer;
import com.privovik.squire.data.network.requests.NewCardRequest;
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse;
import com.privovik.squire.data.repositories.CustomerRepository;
import com.privovik.squire.databinding.RibLocationsBinding;
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.AppointmentLookupFeature;
import com.privovik.squire.ribs.booking_flow.add_new_card.feature.AddNewCardFeature;
import com.privovik.squire.ribs.booking_flow.choose_time.feature.ChooseTimeFeature;
import com.privovik.squire.ribs.home_screen.main.locations.HorizontalFavoringNestedScrollView;
import com.privovik.squire.ribs.home_screen.main.locations.LocationsClickListener;
import com.privovik.squire.ribs.home_screen.main.locations.LocationsView;
import com.privovik.squire.ribs.home_screen.main.locations.LocationsViewImpl;
import com.privovik.squire.ribs.home_screen.main.locations.LocationsViewImpl$scheduleItemListWidthCalculation$$inlined$doOnPreDraw$1;
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper;
import com.privovik.squire.utils.ExtensionsKt;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.widgets.LinearSpaceItemDecoration;
import com.privovik.squireui.widgets.async.SquireAsyncLayoutInflater;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.stripe.android.model.PaymentMethod;

import app.DispatchingConsumer;

import eventdrop.DropReason;

import functions.ResultMapper;

import healthmetrics.RecordDroppedEvents;

import intrinsics.Intrinsics;

import java.time.LocalDate;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.flow.t1_2;

import logging.Logger;

import mapping.IndexedMapper;

import observables.ObservableEmpty;
import observables.ObservableMap;
import observables.ObservableObserveOn;
import observables.ObservableOnErrorReturn;

import payments.PaymentMethodViewHolder;
import payments.PaymentMethodsAdapter;
import payments.PaymentMethodsCallbacks;

import predraw.ViewPreDraw;

import reactive.Observable;
import reactive.Single;

import schedulers.Schedulers;

import singles.SingleObserveOn;

import synchronization.CriticalSection;

import tasks.Continuation;
import tasks.Task;

import text.Strings;

import viewcommands.ViewCommand;

import views.ViewBindings;
import views.ViewEvents;

/**
 * Shared callback object whose behaviour is selected by {@code caseId}.
 */
public final class CallbackDispatcher implements CountingRequestBody.UploadListener, SquireAsyncLayoutInflater.OnInflateFinishedListener, CriticalSection, FirebaseInAppMessagingDisplay, Continuation, ViewCommand, ResultMapper {
    /**
     * Chooses the branch in apply (0 to 3, anything else goes to the default) and in execute (2,
     * anything else goes to the default); no other method reads it.
     */
    public final int caseId;
    /**
     * Value captured for the callback body. In most branches it is the secondary argument, such as
     * a tag, context, state or map, but in apply case 3 it holds the actor.
     */
    public final Object payload;
    /**
     * Usually the object the callback acts on. In apply case 3 it holds the feature state instead.
     */
    public final Object receiver;

    @Override // com.privovik.common.network.interceptors.CountingRequestBody.UploadListener
    public final void onProgress(long count, long total) {
        // Reports upload progress as a fraction of total bytes: 512 of 2048 gives 0.25. Float
        // division means a total of zero yields Infinity, or NaN when count is also zero, rather
        // than an exception.
        UploadProgressInterceptor this$0 = (UploadProgressInterceptor) this.receiver;
        UploadTag tag = (UploadTag) this.payload;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        UploadManager.Progress progress = new UploadManager.Progress(((float) count) / ((float) total));
        UploadManager uploadManager = this$0.uploadManager;
        String tagName = tag.tag;
        // Holds the manager's monitor so that reading the flow for this tag and emitting to it
        // happen under the same lock as any other code synchronized on the manager.
        synchronized (uploadManager) {
            Intrinsics.checkNotNullParameter(tagName, "tag");
            t1_2 progressFlow = (t1_2) uploadManager.uploads.get(tagName);
            // A tag with no registered flow is ignored, so progress for unknown or removed uploads
            // is dropped silently.
            if (progressFlow != null) {
                progressFlow.f(progress);
            }
        }
    }

    @Override // com.privovik.squireui.widgets.async.SquireAsyncLayoutInflater.OnInflateFinishedListener
    public final void onInflateFinished(View view, ViewGroup viewGroup) {
        LocationsViewImpl this$0 = (LocationsViewImpl) this.receiver;
        Context context = (Context) this.payload;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(view, "view");
        // Before each lookup, i is set to the ID about to be searched. When a lookup returns null,
        // the code skips straight to the throw at the end, which then names the first missing
        // view.
        int i = R.id.buttonLookup;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.buttonLookup);
        if (textView != null) {
            i = R.id.filtersLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.filtersLayout);
            if (linearLayout != null) {
                i = R.id.locationsLabel;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.locationsLabel);
                if (materialTextView != null) {
                    i = R.id.locationsList;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.locationsList);
                    if (recyclerView != null) {
                        i = R.id.locationsNearby;
                        OutlineButton outlineButton = (OutlineButton) ViewBindings.findChildViewById(view, R.id.locationsNearby);
                        if (outlineButton != null) {
                            i = R.id.locationsSearch;
                            OutlineButton outlineButton2 = (OutlineButton) ViewBindings.findChildViewById(view, R.id.locationsSearch);
                            if (outlineButton2 != null) {
                                i = R.id.locationsStateMessage;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.locationsStateMessage);
                                if (textView2 != null) {
                                    // The inflated root must itself be the nested scroll view,
                                    // otherwise this cast throws.
                                    HorizontalFavoringNestedScrollView horizontalFavoringNestedScrollView = (HorizontalFavoringNestedScrollView) view;
                                    this$0.binding = new RibLocationsBinding(horizontalFavoringNestedScrollView, textView, linearLayout, materialTextView, recyclerView, outlineButton, outlineButton2, textView2);
                                    // Replaces the placeholder rootLayout with the inflated view
                                    // in the same parent. With a null parent the binding is still
                                    // built, but the view is not attached anywhere.
                                    if (viewGroup != null) {
                                        viewGroup.removeView(this$0.rootLayout);
                                    }
                                    if (viewGroup != null) {
                                        viewGroup.addView(view);
                                    }
                                    RibLocationsBinding ribLocationsBinding2 = this$0.binding;
                                    if (ribLocationsBinding2 != null) {
                                        RecyclerView recyclerView2 = ribLocationsBinding2.locationsList;
                                        RecyclerView.ItemAnimator itemAnimator = recyclerView2.getItemAnimator();
                                        SimpleItemAnimator simpleItemAnimator = null;
                                        // Change animations are turned off only when the animator
                                        // is a SimpleItemAnimator; any other animator is left as
                                        // it is.
                                        if (itemAnimator instanceof SimpleItemAnimator) {
                                            simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
                                        }
                                        if (simpleItemAnimator != null) {
                                            simpleItemAnimator.setSupportsChangeAnimations(false);
                                        }
                                        View rootView = ribLocationsBinding2.rootView;
                                        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the
                                        // locations scroll sideways and the layout is not
                                        // reversed.
                                        recyclerView2.setLayoutManager(new LinearLayoutManager(rootView.getContext(), 0, false));
                                        // Item spacing comes from the grid_1 dimension, truncated
                                        // to whole pixels by the int cast.
                                        recyclerView2.addItemDecoration(new LinearSpaceItemDecoration((int) rootView.getResources().getDimension(R.dimen.grid_1), false, false, 6, null));
                                        recyclerView2.setAdapter(this$0.adapter);
                                        new h1_2().b(recyclerView2);
                                        ribLocationsBinding2.buttonLookup.setOnClickListener(new LocationsClickListener(this$0, 0));
                                        ribLocationsBinding2.locationsNearby.setOnClickListener(new LocationsClickListener(this$0, 1));
                                        OutlineButton outlineButton4 = ribLocationsBinding2.locationsSearch;
                                        Intrinsics.checkNotNullExpressionValue(outlineButton4, "locationsSearch");
                                        // Search clicks are throttled to a 1000 ms window (1
                                        // second converted to milliseconds), so rapid taps produce
                                        // at most one event per window.
                                        ExtensionsKt.throttle(new ObservableMap(ViewEvents.clicks(outlineButton4), ClickMapper.INSTANCE), TimeUnit.SECONDS.toMillis(1L)).subscribe(new DispatchingConsumer(this$0, 12));
                                        // A view model that arrived before inflation finished is
                                        // kept in pendingViewModel and rendered here once the
                                        // views exist.
                                        LocationsView.ViewModel viewModel = this$0.pendingViewModel;
                                        if (viewModel != null) {
                                            this$0.render(viewModel);
                                        }
                                        RecyclerView locationsList = ribLocationsBinding2.locationsList;
                                        Intrinsics.checkNotNullExpressionValue(locationsList, "locationsList");
                                        // Keeps the handle of the pre-draw listener in
                                        // widthCalculation so that the item width is worked out
                                        // only after the list has been laid out.
                                        this$0.widthCalculation = ViewPreDraw.add(locationsList, new LocationsViewImpl$scheduleItemListWidthCalculation$$inlined$doOnPreDraw$1(locationsList, context, ribLocationsBinding2, this$0));
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the child lookups above returned null; i still holds that
        // view's ID.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // viewcommands.ViewCommand
    public final boolean perform(View view) {
        // Opens the dialog for the payment method in the holder's row, looking it up through
        // paymentMethodAt with the holder's d() value.
        PaymentMethodsAdapter this$0 = (PaymentMethodsAdapter) this.receiver;
        RecyclerView.ViewHolder viewHolder = (PaymentMethodViewHolder) this.payload;
        int i = PaymentMethodsAdapter.CLASS_INIT;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        PaymentMethodsCallbacks callbacks = this$0.callbacks;
        // With no callbacks set, nothing is shown, but the method still returns true.
        if (callbacks != null) {
            PaymentMethod paymentMethod = this$0.paymentMethodAt(viewHolder.d());
            Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
            callbacks.dialogFactory.create(paymentMethod).show();
        }
        return true;
    }

    @Override // functions.ResultMapper
    public final Object apply(Object it) {
        int i = this.caseId;
        int i2 = 1;
        Object obj = this.payload;
        Object obj2 = this.receiver;
        switch (i) {
            // Scans all appointments in the response for the first one whose confirmation code
            // equals the entered code. obj is reused for the search result and ends as null when
            // none matches.
            case 0:
                AppointmentLookupFeature.ActorImpl this$0 = (AppointmentLookupFeature.ActorImpl) obj2;
                String code = (String) obj;
                ApptByConfirmationResponse response = (ApptByConfirmationResponse) it;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(code, "$code");
                Intrinsics.checkNotNullParameter(response, "response");
                Customer customer = this$0.customerRepository.getCustomer();
                String id = customer != null ? customer.getId() : null;
                Iterable allAppointments = (Iterable) response.getAllAppointments();
                Iterator it2 = allAppointments.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                    if (Intrinsics.areEqual(((Appointment) obj).getConfirmationCode(), code)) {
                        break;
                    }
                }
                Appointment appointment = (Appointment) obj;
                CanShowError canShowError = this$0.errorShower;
                // The ownership check runs only when a customer id is known. If the code matched
                // nothing and an id exists, the comparison is id against null, so the user sees
                // the wrong-customer error rather than the not-found error.
                if (id != null) {
                    Customer appointmentCustomer = appointment != null ? appointment.getCustomer() : null;
                    if (!Intrinsics.areEqual(id, appointmentCustomer != null ? appointmentCustomer.getId() : null)) {
                        canShowError.showError(R.string.appointment_lookup_error_wrong_customer);
                        return Observable.just(new AppointmentLookupFeature.Effect.FailedValidation(new RuntimeException("Appointment belongs to another user")));
                    }
                }
                // Checks run in a fixed order: ownership, then cancellation, then not found. A
                // cancelled appointment owned by the user therefore gets the cancelled error.
                if (!(appointment != null ? appointment.isCancelled() : false)) {
                    if (appointment == null) {
                        canShowError.showError(R.string.appointment_lookup_empty);
                        return Observable.just(new AppointmentLookupFeature.Effect.FailedValidation(new RuntimeException("Appointment was not found")));
                    }
                    // On success the stream first emits AppointmentFound at once, then, after a
                    // one-second timer delivered on the main thread, emits the value CaseMapper
                    // builds from the response.
                    ObservableObserveOn delayed = Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
                    return new ObservableMap(delayed, new CaseMapper(response, 6)).cast(AppointmentLookupFeature.Effect.class).startWithItem(new AppointmentLookupFeature.Effect.AppointmentFound(response));
                }
                canShowError.showError(R.string.appointment_lookup_error_cancelled);
                return Observable.just(new AppointmentLookupFeature.Effect.FailedValidation(new RuntimeException("Appointment was cancelled")));
            case 1:
                // Creates a payment card for the stored customer from the card token, keeping the
                // state's makeDefault flag.
                AddNewCardFeature.ActorImpl this$02 = (AddNewCardFeature.ActorImpl) obj2;
                AddNewCardFeature.State state = (AddNewCardFeature.State) obj;
                String cardToken = (String) it;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(cardToken, "cardToken");
                CustomerRepository customerRepository = this$02.customerRepository;
                customerRepository.getClass();
                Customer owner = customerRepository.getCustomer();
                String id2 = owner != null ? owner.getId() : null;
                // When no customer (or no customer id) is stored, an error Single stands in for
                // the request, so the failure goes through the same mapping as a network error.
                Single cardRequest = id2 != null ? customerRepository.api.createPaymentCard(id2, new NewCardRequest(cardToken, state.makeDefault)) : Single.error(new IllegalStateException("Customer info not found"));
                // The request runs on the IO scheduler and is observed on the main thread. Its
                // success value passes through IndexedMapper(27), and any error is turned into an
                // item by IndexedMapper(28) instead of ending the stream with an error.
                return new ObservableOnErrorReturn(new ObservableMap(new SingleObserveOn(cardRequest.subscribeOn(Schedulers.IO), AndroidSchedulers.mainThread()).toObservable(), new IndexedMapper(27)), new IndexedMapper(28));
            case 2:
                // Selects the next available date and loads its time slots.
                ChooseTimeFeature.ActorImpl this$03 = (ChooseTimeFeature.ActorImpl) obj2;
                ChooseTimeFeature.State state2 = (ChooseTimeFeature.State) obj;
                LocalDate nextAvailableDate = (LocalDate) it;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(state2, "$state");
                Intrinsics.checkNotNullParameter(nextAvailableDate, "nextAvailableDate");
                ObservableObserveOn dayTimes = ChooseTimeFeature.ActorImpl.loadDayTimes$default(this$03, nextAvailableDate, state2, null, null, null, true, 28).observeOn(AndroidSchedulers.mainThread());
                // When the date falls in the visible month, only DateSelected is emitted.
                // Otherwise SelectMonth comes first, so a visible March and a date of April 2 emit
                // SelectMonth(April) and then DateSelected(April 2).
                Iterable dateEffects = (Iterable) (Intrinsics.areEqual(ViewBindings.monthOf(nextAvailableDate), state2.visibleMonth) ? HolderLists.listOf(new ChooseTimeFeature.Effect.DateSelected(nextAvailableDate)) : CollectionsKt__CollectionsKt.listOf(new ChooseTimeFeature.Effect[]{new ChooseTimeFeature.Effect.SelectMonth(ViewBindings.monthOf(nextAvailableDate)), new ChooseTimeFeature.Effect.DateSelected(nextAvailableDate)}));
                // Concatenation keeps the date effects ahead of the loaded day times, which are
                // emitted only after both date effects.
                return Observable.concat(Observable.fromIterable(dateEffects), dayTimes);
            case 3:
                // Here the roles are swapped: the receiver is the state and the payload is the
                // actor.
                LocationsFeature.State state3 = (LocationsFeature.State) obj2;
                LocationsFeature.ActorImpl this$04 = (LocationsFeature.ActorImpl) obj;
                LatLon it3 = (LatLon) it;
                Intrinsics.checkNotNullParameter(state3, "$state");
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(it3, "it");
                // Reloads locations with the filter's coordinates replaced by the new position and
                // its Boolean set to TRUE. The second argument is true only when the state has not
                // loaded yet. NearbyGeoLocationProcessing(false) is emitted before any loading
                // result.
                return this$04.loadLocations(LocationFilter.copy$default(state3.locationFilter, null, it3, Boolean.TRUE, 1), !state3.loaded).startWithItem(new LocationsFeature.Effect.NearbyGeoLocationProcessing(false));
            default:
                // Handles every caseId other than 0 to 3. The incoming effect must be a
                // ReservationLoaded, otherwise the cast below throws.
                MainFlowFeature.ActorImpl this$05 = (MainFlowFeature.ActorImpl) obj2;
                com.privovik.squire.data.features.appointments.Appointment.Booked appointment2 = (com.privovik.squire.data.features.appointments.Appointment.Booked) obj;
                MainFlowFeature.Effect effect = (MainFlowFeature.Effect) it;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullParameter(appointment2, "$appointment");
                Intrinsics.checkNotNullParameter(effect, "effect");
                // Looks for the loaded appointment whose id equals the booked appointment's
                // bookingId. obj2 is reused for the result and is null when there is no match.
                Iterable allAppointments2 = (Iterable) ((MainFlowFeature.Effect.ReservationLoaded) effect).data.getAllAppointments();
                Iterator it4 = allAppointments2.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        obj2 = null;
                        break;
                    }
                    obj2 = it4.next();
                    if (Intrinsics.areEqual(((Appointment) obj2).getId(), appointment2.bookingId)) {
                        break;
                    }
                }
                // Without a match, the error is logged and an empty stream is returned, so the
                // effect is not passed on.
                if (((Appointment) obj2) == null) {
                    Logger.INSTANCE.e(Strings.concat("Could not find FS2 appt after loading resa from FS3 appt with id ", appointment2.bookingId));
                    return ObservableEmpty.INSTANCE;
                }
                InAppReviewHelper inAppReviewHelper = this$05.inAppReviewHelper;
                String appointmentId = appointment2.bookingId;
                inAppReviewHelper.getClass();
                Intrinsics.checkNotNullParameter(appointmentId, "appointmentId");
                // Before the effect is forwarded unchanged, review eligibility is evaluated on a
                // copy of the booking flow state that carries this appointment's id.
                inAppReviewHelper.evaluateReviewEligibility(InAppReviewHelper.BookingFlowState.copy$default(inAppReviewHelper.bookingFlowState, appointmentId, false, null, 6));
                return Observable.just(effect);
        }
    }

    @Override // synchronization.CriticalSection
    public final Object execute() {
        // The two branches both run against the uploader held in the receiver, one on its event
        // store and one on its health metrics store, and always return null.
        int i = this.caseId;
        Object obj = this.payload;
        Object obj2 = this.receiver;
        switch (i) {
            case 2:
                Uploader this$0 = (Uploader) obj2;
                Iterable persistedEvents = (Iterable) obj;
                SQLiteEventStore sQLiteEventStore = (SQLiteEventStore) this$0.eventStore;
                sQLiteEventStore.getClass();
                // An empty collection skips the delete, so no statement with an empty id list is
                // built.
                if (persistedEvents.iterator().hasNext()) {
                    sQLiteEventStore.getDb().compileStatement("DELETE FROM events WHERE _id in " + SQLiteEventStore.toIdList(persistedEvents)).execute();
                    return null;
                }
                return null;
            default:
                // Handles every caseId except 2. For each event name in the map, it records that
                // many dropped events with the INVALID_PAYLOD reason.
                Uploader this$02 = (Uploader) obj2;
                Map countMap = (Map) obj;
                this$02.getClass();
                Iterator it = countMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry eventInfo = (Map.Entry) it.next();
                    // The Integer count is unboxed and widened to long; a null count would throw
                    // NullPointerException on unboxing.
                    long droppedCount = ((Integer) eventInfo.getValue()).intValue();
                    ((SQLiteEventStore) this$02.clientHealthMetricsStore).inTransaction(new RecordDroppedEvents(droppedCount, (String) eventInfo.getKey(), DropReason.INVALID_PAYLOD));
                }
                return null;
        }
    }

    /**
     * Arguments arrive as receiver, case number, payload, which is not the order the fields are
     * declared in.
     */
    public CallbackDispatcher(Object obj, int i, Object obj2) {
        this.caseId = i;
        this.receiver = obj;
        this.payload = obj2;
    }

    @Override // com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
    public final void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks firebaseInAppMessagingDisplayCallbacks) {
        // Forwards to the display class's static a with the receiver as the display and the
        // payload as the current Activity; caseId plays no part.
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a((com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay) this.receiver, (Activity) this.payload, inAppMessage, firebaseInAppMessagingDisplayCallbacks);
    }

    @Override // tasks.Continuation
    public final Object then(Task task) {
        // Passes the Date payload and the completed task to ConfigFetchHandler's static c, and
        // returns its result as the continuation's value.
        return ConfigFetchHandler.c((ConfigFetchHandler) this.receiver, (Date) this.payload, task);
    }
}
