/*
 * Routes a view click to one of twenty-eight branches, picked by the kind number fixed at
 * construction. For each kind, the two Object fields carry the owning screen, holder or adapter
 * and the entry, item or binding it acts on, and the branch casts them to the types it expects.
 * Many branches turn the click into an event or wish for a screen's presenter, store or feature,
 * or hand the clicked item to a listener. Close-button branches first call
 * ExtensionsKt.hideKeyboard and send their close message only when it returns false. The adapter
 * branches keep the selection state in the adapter and refresh the rows whose state changed.
 */
package com.privovik.debugpanel;

import android.content.Context;
import android.support.v4.media.h_2;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.privovik.common.presentation.fragments.EffektFragment;
import com.privovik.common.utils.ExtensionsKt;
import com.privovik.squire.data.migration.Appointment;
import com.privovik.squire.databinding.FragmentBookingPromoCodeBinding;
import com.privovik.squire.databinding.RibAddTipBinding;
import com.privovik.squire.databinding.RibAuthHomeBinding;
import com.privovik.squire.databinding.RibChooseTimeEmbeddedBinding;
import com.privovik.squire.databinding.RibCreateAccountBinding;
import com.privovik.squire.databinding.RibCreateAccountSecondStepBinding;
import com.privovik.squire.databinding.RibProfileBinding;
import com.privovik.squire.databinding.RibRequiredInformationBinding;
import com.privovik.squire.databinding.RibSignInPhoneBinding;
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipEmbedded;
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipView;
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipViewImpl;
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipViewKt;
import com.privovik.squire.ribs.auth_flow.auth_home.AuthHomeViewImpl;
import com.privovik.squire.ribs.auth_flow.auth_home.feature.AuthHomeFeature;
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneView;
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneViewImpl;
import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformationViewImpl;
import com.privovik.squire.ribs.auth_flow.required_information.feature.RequiredInformationFeature;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.CreateAccountViewImpl;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.CreateAccountSecondStepViewImpl;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CreateAccountSecondStepFeature;
import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTimeView;
import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTimeViewEmbedded;
import com.privovik.squire.ribs.booking_flow.choose_time.ui.calendar.DayViewContainer;
import com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list.Item;
import com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list.TimeViewHolder;
import com.privovik.squire.ribs.booking_flow.recurring_selection.SimpleTextItem;
import com.privovik.squire.ribs.booking_flow.recurring_selection.SimpleTextViewHolder;
import com.privovik.squire.ribs.home_screen.appointments_list.AppointmentViewHolder;
import com.privovik.squire.ribs.home_screen.cards.PaymentItemAdapter;
import com.privovik.squire.ribs.home_screen.cards.PaymentViewHolder;
import com.privovik.squire.ribs.profile_flow.choose_picture.ChooseImageViewHolder;
import com.privovik.squire.ribs.profile_flow.choose_picture.ChoosePictureItem;
import com.privovik.squire.ribs.profile_flow.profile.ProfileViewImpl;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestView;
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestViewImpl;
import com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode;
import com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCodeFragment;
import com.privovik.squire.screens.surveys.step.OpenQuestionSurveyStepView;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.widgets.CountryCodeViewHolder;
import com.privovik.squireui.widgets.CountryItem;
import com.privovik.squireui.widgets.calendar.BaseViewContainer;
import com.privovik.squireui.widgets.calendar.ClickableDay;
import com.privovik.squireui.widgets.calendar.DayBinderManager;
import com.privovik.squireui.widgets.calendar.DayItem;
import com.kizitonwose.calendarview.CalendarView;
import com.skydoves.balloon.Balloon;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.stripe3ds2.transaction.ChallengeAction;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ThreeDS2Button;

import feature.ContainerFeature;

import calendar.CalendarDay;
import calendar.CalendarDayPosition;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;

import collections.CollectionUtils;

import kotlin.jvm.internal.Intrinsics;

import payments.PaymentMethodViewHolder;
import payments.PaymentSheetHost;
import payments.PaymentMethodsHolder;
import payments.SingleSelectAdapter;
import payments.PaymentMethodsAdapter;
import payments.TappableAdapter;

import functions.Function1;

import com.privovik.common.logging.Logger;

/** One click listener shared by many screens; {@code kind} selects the action that runs. */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Second value for the action, whose type depends on kind. It must match the type the chosen
     * branch casts it to, or the click ends in a ClassCastException.
     */
    public final Object argument;
    /**
     * Selects the branch in onClick. The values 1 to 27 each have their own case, and every other
     * value, 0 included, runs the default TappableAdapter branch.
     */
    public final int kind;
    /**
     * First value for the action, typed by kind like argument. Branches do not agree on which of
     * the two fields holds the owner: kind 1 keeps the map entry here, while kind 3 keeps the
     * AddTipViewImpl here.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // The clicked view matters only to some branches: kinds 4, 6, 7 and 8 pass it to
        // hideKeyboard, and kind 18 reads isEnabled. The other branches act only on the stored
        // target and argument.
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) this.target;
                AddTipEmbedded addTipEmbedded = (AddTipEmbedded) this.argument;
                // These non-null checks throw before anything is sent, so a listener built with a
                // null value fails on click, not at construction.
                Intrinsics.checkNotNullParameter(entry, "$entry");
                Intrinsics.checkNotNullParameter(addTipEmbedded, "this$0");
                // The CUSTOM entry does not pick a fixed tip. It reads the amount typed in
                // customTipInput through AddTipViewKt.parseTipAmount and sends it as
                // UpdateCustomTip. Any other key goes through the same relay as SelectTip.
                if (entry.getKey() == AddTipView.TipSelected.CUSTOM) {
                    ContainerFeature containerFeature = addTipEmbedded.relay;
                    AppCompatEditText appCompatEditText = addTipEmbedded.binding.customTipInput;
                    Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.customTipInput");
                    containerFeature.accept(new AddTipView.Event.UpdateCustomTip(AddTipViewKt.parseTipAmount(appCompatEditText)));
                    return;
                }
                addTipEmbedded.relay.accept(new AddTipView.Event.SelectTip((AddTipView.TipSelected) entry.getKey()));
                return;
            case 2:
                RibAddTipBinding ribAddTipBinding = (RibAddTipBinding) this.target;
                AddTipViewImpl addTipViewImpl = (AddTipViewImpl) this.argument;
                Intrinsics.checkNotNullParameter(ribAddTipBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(addTipViewImpl, "this$0");
                Context context = ExtensionsKt.getContext(ribAddTipBinding);
                CloseButton closeButton = ribAddTipBinding.closeButton;
                Intrinsics.checkNotNullExpressionValue(closeButton, "closeButton");
                // hideKeyboard is given the close button. Only when it returns false does hide()
                // run on the view, so a true result ends the click with nothing else done.
                if (!ExtensionsKt.hideKeyboard(context, closeButton)) {
                    addTipViewImpl.hide();
                    return;
                }
                return;
            case 3:
                AddTipViewImpl tipViewImpl = (AddTipViewImpl) this.target;
                Map.Entry tipEntry = (Map.Entry) this.argument;
                Intrinsics.checkNotNullParameter(tipViewImpl, "this$0");
                Intrinsics.checkNotNullParameter(tipEntry, "$entry");
                // Unlike kind 1 there is no CUSTOM check here. Whatever key the entry holds,
                // CUSTOM included, goes to the presenter as SelectTip.
                tipViewImpl.presenter.accept(new AddTipView.Event.SelectTip((AddTipView.TipSelected) tipEntry.getKey()));
                return;
            case 4:
                RibAuthHomeBinding ribAuthHomeBinding = (RibAuthHomeBinding) this.target;
                AuthHomeViewImpl authHomeViewImpl = (AuthHomeViewImpl) this.argument;
                Intrinsics.checkNotNullParameter(ribAuthHomeBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(authHomeViewImpl, "this$0");
                Context authHomeContext = ExtensionsKt.getContext(ribAuthHomeBinding);
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Same close pattern as kind 2, but hideKeyboard gets the clicked view itself. A
                // false result sends the Close wish to the auth home dispatcher.
                if (!ExtensionsKt.hideKeyboard(authHomeContext, view)) {
                    authHomeViewImpl.dispatcher.accept(AuthHomeFeature.Wish.Close.INSTANCE);
                    return;
                }
                return;
            case 5:
                RibSignInPhoneBinding ribSignInPhoneBinding = (RibSignInPhoneBinding) this.target;
                SignInPhoneViewImpl signInPhoneViewImpl = (SignInPhoneViewImpl) this.argument;
                Intrinsics.checkNotNullParameter(ribSignInPhoneBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(signInPhoneViewImpl, "this$0");
                // Here hideKeyboard receives the phone field's input view rather than the clicked
                // view. The Close event goes out only when it returns false.
                if (!ExtensionsKt.hideKeyboard(ExtensionsKt.getContext(ribSignInPhoneBinding), ribSignInPhoneBinding.phoneInput.getInput())) {
                    signInPhoneViewImpl.events.accept(SignInPhoneView.Event.Close.INSTANCE);
                    return;
                }
                return;
            case 6:
                // Kinds 6, 7 and 8 repeat the kind 4 pattern for their own screens. Each sends its
                // feature's Wish.Close only when hideKeyboard returns false for the clicked view.
                RibRequiredInformationBinding ribRequiredInformationBinding = (RibRequiredInformationBinding) this.target;
                RequiredInformationViewImpl requiredInformationViewImpl = (RequiredInformationViewImpl) this.argument;
                Intrinsics.checkNotNullParameter(ribRequiredInformationBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(requiredInformationViewImpl, "this$0");
                Context requiredInformationContext = ExtensionsKt.getContext(ribRequiredInformationBinding);
                Intrinsics.checkNotNullExpressionValue(view, "it");
                if (!ExtensionsKt.hideKeyboard(requiredInformationContext, view)) {
                    requiredInformationViewImpl.store.accept(RequiredInformationFeature.Wish.Close.INSTANCE);
                    return;
                }
                return;
            case 7:
                RibCreateAccountBinding ribCreateAccountBinding = (RibCreateAccountBinding) this.target;
                CreateAccountViewImpl createAccountViewImpl = (CreateAccountViewImpl) this.argument;
                Intrinsics.checkNotNullParameter(ribCreateAccountBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(createAccountViewImpl, "this$0");
                Context createAccountContext = ExtensionsKt.getContext(ribCreateAccountBinding);
                Intrinsics.checkNotNullExpressionValue(view, "it");
                if (!ExtensionsKt.hideKeyboard(createAccountContext, view)) {
                    createAccountViewImpl.feature.accept(CreateAccountFeature.Wish.Close.INSTANCE);
                    return;
                }
                return;
            case 8:
                RibCreateAccountSecondStepBinding ribCreateAccountSecondStepBinding = (RibCreateAccountSecondStepBinding) this.target;
                CreateAccountSecondStepViewImpl createAccountSecondStepViewImpl = (CreateAccountSecondStepViewImpl) this.argument;
                Intrinsics.checkNotNullParameter(ribCreateAccountSecondStepBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(createAccountSecondStepViewImpl, "this$0");
                Context secondStepContext = ExtensionsKt.getContext(ribCreateAccountSecondStepBinding);
                Intrinsics.checkNotNullExpressionValue(view, "it");
                if (!ExtensionsKt.hideKeyboard(secondStepContext, view)) {
                    createAccountSecondStepViewImpl.feature.accept(CreateAccountSecondStepFeature.Wish.Close.INSTANCE);
                    return;
                }
                return;
            case 9:
                RibChooseTimeEmbeddedBinding ribChooseTimeEmbeddedBinding = (RibChooseTimeEmbeddedBinding) this.target;
                ChooseTimeViewEmbedded chooseTimeViewEmbedded = (ChooseTimeViewEmbedded) this.argument;
                Intrinsics.checkNotNullParameter(ribChooseTimeEmbeddedBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(chooseTimeViewEmbedded, "this$0");
                CalendarView calendarView = ribChooseTimeEmbeddedBinding.calendar;
                // Toggles the calendar size. Showing more than one row, e.g. 6, it collapses to 1
                // row with boundaries off. Showing 1 row or fewer, it expands to 6 rows with
                // boundaries on.
                if (calendarView.getMaxRowCount() > 1) {
                    calendarView.setMaxRowCount(1);
                    calendarView.setHasBoundaries(false);
                } else {
                    calendarView.setMaxRowCount(6);
                    calendarView.setHasBoundaries(true);
                    // Only expanding is reported to the event sink; collapsing sends no event.
                    chooseTimeViewEmbedded.eventSink.accept(ChooseTimeView.Event.ExpandCalendar.INSTANCE);
                }
                // After the resize, the selected date of the last model is passed to
                // CalendarView.s0 with the view's own binding calendar, if both the model and the
                // date exist. Otherwise the click ends after the resize.
                ChooseTimeView.ViewModel viewModel = chooseTimeViewEmbedded.lastModel;
                if (viewModel != null) {
                    LocalDate localDate = viewModel.selectedDate;
                    if (localDate != null) {
                        CalendarView embeddedCalendarView = chooseTimeViewEmbedded.binding.calendar;
                        Intrinsics.checkNotNullExpressionValue(embeddedCalendarView, "binding.calendar");
                        CalendarView.s0(embeddedCalendarView, localDate);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                DayViewContainer dayViewContainer = (DayViewContainer) this.target;
                DayViewContainer.OnDateClickListener onDateClickListener = (DayViewContainer.OnDateClickListener) this.argument;
                Intrinsics.checkNotNullParameter(dayViewContainer, "this$0");
                Intrinsics.checkNotNullParameter(onDateClickListener, "$onClickListener");
                CalendarDay calendarDay = dayViewContainer.day;
                // Only a day whose position is THIS_MONTH reaches the listener. A container with
                // no day bound yet, or a day in any other position, is ignored.
                if ((calendarDay != null ? calendarDay.position : null) == CalendarDayPosition.THIS_MONTH) {
                    Intrinsics.checkNotNull(calendarDay);
                    onDateClickListener.onDateClick(calendarDay.date);
                }
                return;
            case 11:
                TimeViewHolder timeViewHolder = (TimeViewHolder) this.target;
                Item.Time time = (Item.Time) this.argument;
                int i = TimeViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(timeViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(time, "$item");
                // The listener receives only the time item's uid, not the item itself.
                timeViewHolder.onTimeClickListener.onTimeClick(time.uid);
                return;
            case 12:
                SimpleTextViewHolder simpleTextViewHolder = (SimpleTextViewHolder) this.target;
                SimpleTextItem simpleTextItem = (SimpleTextItem) this.argument;
                int zero = SimpleTextViewHolder.ZERO;
                Intrinsics.checkNotNullParameter(simpleTextViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(simpleTextItem, "$item");
                // The whole item is passed to the holder's selection listener, with no check of
                // its content.
                simpleTextViewHolder.selectedListener.onItemSelected(simpleTextItem);
                return;
            case 13:
                Item.AppointmentItem appointmentItem = (Item.AppointmentItem) this.target;
                AppointmentViewHolder appointmentViewHolder = (AppointmentViewHolder) this.argument;
                int viewType = AppointmentViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(appointmentItem, "$item");
                Intrinsics.checkNotNullParameter(appointmentViewHolder, "this$0");
                Appointment appointment = appointmentItem.appointment;
                // An item without an appointment never reaches the click listener. The click is
                // only logged at debug level, with the item in the message.
                if (appointment != null) {
                    appointmentViewHolder.onClickListener.onAppointmentClick(appointment);
                    return;
                } else {
                    Logger.debug("Appointment is null: " + appointmentItem, null);
                    return;
                }
            case 14:
                PaymentViewHolder paymentViewHolder = (PaymentViewHolder) this.target;
                PaymentItemAdapter.PaymentItem paymentItem = (PaymentItemAdapter.PaymentItem) this.argument;
                int defaultIndex = PaymentViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(paymentViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(paymentItem, "$item");
                Function1 clickListener = paymentViewHolder.clickListener;
                // clickListener may be unset; then the click does nothing.
                if (clickListener != null) {
                    clickListener.invoke(paymentItem);
                    return;
                }
                return;
            case 15:
                ChooseImageViewHolder chooseImageViewHolder = (ChooseImageViewHolder) this.target;
                ChoosePictureItem choosePictureItem = (ChoosePictureItem) this.argument;
                int imageDefaultIndex = ChooseImageViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(chooseImageViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(choosePictureItem, "$item");
                // Only the item's image is passed on, not the item.
                chooseImageViewHolder.itemClickListener.invoke(choosePictureItem.image);
                return;
            case 16:
                ProfileViewImpl profileViewImpl = (ProfileViewImpl) this.target;
                RibProfileBinding ribProfileBinding = (RibProfileBinding) this.argument;
                Intrinsics.checkNotNullParameter(profileViewImpl, "this$0");
                Intrinsics.checkNotNullParameter(ribProfileBinding, "$this_apply");
                // Both name fields are read at click time and sent together in one SaveNameChanges
                // wish. String.valueOf turns a null text into the string "null" rather than
                // failing.
                profileViewImpl.presenter.accept(new ProfileFeature.Wish.SaveNameChanges(String.valueOf(ribProfileBinding.firstNameInput.getText()), String.valueOf(ribProfileBinding.lastNameInput.getText())));
                return;
            case 17:
                PermissionsRequestView.ViewModel permissionsViewModel = (PermissionsRequestView.ViewModel) this.target;
                PermissionsRequestViewImpl permissionsRequestViewImpl = (PermissionsRequestViewImpl) this.argument;
                Intrinsics.checkNotNullParameter(permissionsViewModel, "$vm");
                Intrinsics.checkNotNullParameter(permissionsRequestViewImpl, "this$0");
                // The same control does two jobs. When the model marks the permission as denied it
                // sends GoToSettings, otherwise RequestPermissionsAction.
                PermissionsRequestView.Event event = permissionsViewModel.permissionDenied ? PermissionsRequestView.Event.GoToSettings.INSTANCE : PermissionsRequestView.Event.RequestPermissionsAction.INSTANCE;
                permissionsRequestViewImpl.presenter.accept(event);
                return;
            case 18:
                EffektFragment bookingPromoCodeFragment = (BookingPromoCodeFragment) this.target;
                FragmentBookingPromoCodeBinding fragmentBookingPromoCodeBinding = (FragmentBookingPromoCodeBinding) this.argument;
                BookingPromoCodeFragment.Companion companion = BookingPromoCodeFragment.Companion;
                Intrinsics.checkNotNullParameter(bookingPromoCodeFragment, "this$0");
                Intrinsics.checkNotNullParameter(fragmentBookingPromoCodeBinding, "$this_apply");
                // A click on a disabled apply button sends nothing. When enabled, the promo code
                // field's current text goes to the fragment's dispatch as OnApplyClicked.
                if (view.isEnabled()) {
                    bookingPromoCodeFragment.dispatch(new BookingPromoCode.Msg.OnApplyClicked(fragmentBookingPromoCodeBinding.promoCodeInput.getText(), 0L, 2, null));
                    return;
                }
                return;
            case 19:
                Function1 onSubmitClick = (Function1) this.target;
                OpenQuestionSurveyStepView openQuestionSurveyStepView = (OpenQuestionSurveyStepView) this.argument;
                int surveyZero = OpenQuestionSurveyStepView.zero;
                Intrinsics.checkNotNullParameter(onSubmitClick, "$onSubmitClick");
                Intrinsics.checkNotNullParameter(openQuestionSurveyStepView, "this$0");
                // The answer field's value at click time is what gets submitted. The callback
                // comes from the stored target, not from the view.
                onSubmitClick.invoke(openQuestionSurveyStepView.binding.answerInput.getInputValue());
                return;
            case 20:
                CountryCodeViewHolder countryCodeViewHolder = (CountryCodeViewHolder) this.target;
                CountryItem countryItem = (CountryItem) this.argument;
                int countryDefaultValue = CountryCodeViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(countryCodeViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(countryItem, "$item");
                // The tapped country item goes straight to the holder's selection listener.
                countryCodeViewHolder.selectedListener.onCountrySelected(countryItem);
                return;
            case 21:
                // These are the squireui widgets types, not the recurring selection types of kind
                // 12 that share their simple names. Here the selection callback is the holder's
                // textView field.
                com.privovik.squireui.widgets.SimpleTextViewHolder widgetTextViewHolder = (com.privovik.squireui.widgets.SimpleTextViewHolder) this.target;
                com.privovik.squireui.widgets.SimpleTextItem widgetTextItem = (com.privovik.squireui.widgets.SimpleTextItem) this.argument;
                int widgetDefaultValue = com.privovik.squireui.widgets.SimpleTextViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(widgetTextViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(widgetTextItem, "$item");
                widgetTextViewHolder.textView.onItemSelected(widgetTextItem);
                return;
            case 22:
                BaseViewContainer baseViewContainer = (BaseViewContainer) this.target;
                DayBinderManager dayBinderManager = (DayBinderManager) this.argument;
                Intrinsics.checkNotNullParameter(baseViewContainer, "$container");
                Intrinsics.checkNotNullParameter(dayBinderManager, "this$0");
                CalendarDay containerDay = baseViewContainer.day;
                DayItem dayItem = baseViewContainer.item;
                // The day click fires only when the container holds both a day and an item, and
                // the item is a ClickableDay. Any other day item drops the click.
                if (containerDay != null && dayItem != null && (dayItem instanceof ClickableDay)) {
                    dayBinderManager.onDayClicked.onDayClick(containerDay.date, dayItem);
                    return;
                }
                return;
            case 23:
                h_2.A(this.target);
                Balloon balloon = (Balloon) this.argument;
                Intrinsics.checkNotNullParameter(balloon, "this$0");
                // Kinds 23 and 24 differ only in the flag they test. Here d() on the balloon runs
                // only when z.F is true; in kind 24 only when z.G is true.
                if (balloon.z.F) {
                    balloon.d();
                    return;
                }
                return;
            case 24:
                h_2.A(this.target);
                Balloon clickedBalloon = (Balloon) this.argument;
                Intrinsics.checkNotNullParameter(clickedBalloon, "this$0");
                if (clickedBalloon.z.G) {
                    clickedBalloon.d();
                    return;
                }
                return;
            case 25:
                ThreeDS2Button threeDS2Button = (ThreeDS2Button) this.target;
                ChallengeActivity challengeActivity = (ChallengeActivity) this.argument;
                kotlinx.coroutines.scheduling.d_2 dispatcher = ChallengeActivity.L;
                Intrinsics.checkNotNullParameter(challengeActivity, "this$0");
                // The button is made unclickable first, so later taps on it stop firing this
                // listener. Only then is ChallengeAction.Cancel.y passed to O on the activity's
                // w().
                threeDS2Button.setClickable(false);
                challengeActivity.w().O(ChallengeAction.Cancel.y);
                return;
            case 26:
                SingleSelectAdapter singleSelectAdapter = (SingleSelectAdapter) this.target;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.argument;
                Intrinsics.checkNotNullParameter(singleSelectAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                // Selection lives in the adapter's selectedPosition, where -1 means none. Example:
                // with row 2 selected, a tap on row 5 refreshes rows 2 and 5, reports 5 to
                // onItemSelected and stores 5. A tap on the row already selected refreshes nothing
                // and reports nothing.
                int adapterPosition = viewHolder.d();
                int previousPosition = singleSelectAdapter.selectedPosition;
                if (adapterPosition != previousPosition) {
                    // With no earlier selection there is no old row to refresh, only the new one.
                    if (previousPosition != -1) {
                        singleSelectAdapter.notifyItemChanged(previousPosition);
                    }
                    singleSelectAdapter.notifyItemChanged(adapterPosition);
                    singleSelectAdapter.onItemSelected.invoke(Integer.valueOf(adapterPosition));
                }
                // Stored on every tap, even when the value does not change.
                singleSelectAdapter.selectedPosition = adapterPosition;
                return;
            case 27:
                PaymentMethodsAdapter paymentMethodsAdapter = (PaymentMethodsAdapter) this.target;
                RecyclerView.ViewHolder paymentMethodHolder = (RecyclerView.ViewHolder) this.argument;
                int adapterDefaultIndex = PaymentMethodsAdapter.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(paymentMethodsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(paymentMethodHolder, "$holder");
                // The holder must be a PaymentMethodViewHolder, or this cast throws on click.
                int clickedPosition = ((PaymentMethodViewHolder) paymentMethodHolder).d();
                ArrayList list = paymentMethodsAdapter.paymentMethods;
                // index of the currently selected payment method, or -1
                int selectedIndex = -1;
                int index = 0;
                // The selected row is found by comparing each method's y with
                // selectedPaymentMethodId, stopping at the first match.
                for (PaymentMethod paymentMethod : (ArrayList<PaymentMethod>) list) {
                    if (Intrinsics.areEqual(paymentMethod.y, paymentMethodsAdapter.selectedPaymentMethodId)) {
                        selectedIndex = index;
                        break;
                    }
                    index++;
                }
                // Example: with ids A, B, C and B selected (index 1), a tap on row 2 refreshes row
                // 1, makes C the selected id and then refreshes row 2. Tapping row 1 instead keeps
                // B and refreshes only row 1.
                if (selectedIndex != clickedPosition) {
                    paymentMethodsAdapter.notifyItemChanged(selectedIndex);
                    // When getOrNull yields null, the selected id becomes null.
                    PaymentMethod clickedMethod = (PaymentMethod) CollectionUtils.getOrNull(clickedPosition, list);
                    paymentMethodsAdapter.selectedPaymentMethodId = clickedMethod != null ? clickedMethod.y : null;
                }
                // The tapped row is refreshed on every tap, whether or not the selection moved.
                paymentMethodsAdapter.notifyItemChanged(clickedPosition);
                // With a listener set, the tapped method from getPaymentMethod is pushed to the
                // host's paymentMethodsView. With none, the click ends after the refresh.
                PaymentSheetHost paymentSheetHost = paymentMethodsAdapter.listener;
                if (paymentSheetHost != null) {
                    PaymentMethod tappedMethod = paymentMethodsAdapter.getPaymentMethod(clickedPosition);
                    Intrinsics.checkNotNullParameter(tappedMethod, "paymentMethod");
                    paymentSheetHost.owner.getBinding().paymentMethodsView.setTappedPaymentMethod$payments_core_release(tappedMethod);
                    return;
                }
                return;
            default:
                // Kind 0 and any kind outside 1 to 27 land here. The holder's d() result is
                // forwarded to onPositionTapped.
                TappableAdapter tappableAdapter = (TappableAdapter) this.target;
                PaymentMethodsHolder paymentMethodsHolder = (PaymentMethodsHolder) this.argument;
                Intrinsics.checkNotNullParameter(tappableAdapter, "this$0");
                Intrinsics.checkNotNullParameter(paymentMethodsHolder, "$holder");
                tappableAdapter.onPositionTapped(paymentMethodsHolder.d());
                return;
        }
    }

    /**
     * Parameters come in the order target, kind, argument, unlike the field order. Nothing here
     * checks that the kind fits the types passed, so a mismatch shows up only as a cast failure on
     * click.
     */
    public ClickActionListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }
}
