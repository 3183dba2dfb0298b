/*
 * Click listener shared by many screens: the integer type fixed at construction decides how target
 * is cast and which action a click runs. Most cases push a fixed event or wish into a view
 * implementation's events consumer, dispatch a message through an EffektFragment subclass, or
 * dismiss a BottomSheetWrapperFragment; the rest call a listener or view directly. The type and
 * target are never checked against each other, so a target of the wrong class throws
 * ClassCastException on its first click.
 */
package com.privovik.common.presentation.fragments;

import android.content.Context;
import android.view.View;

import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetWrapperFragment;
import com.privovik.common.utils.ExtensionsKt;
import com.privovik.splash.environment_switcher.EnvironmentSwitcherFragment;
import com.privovik.squire.data.migration.Shop;
import com.privovik.squire.databinding.RibCreateAccountSecondStepBinding;
import com.privovik.squire.databinding.RibPermissionsRequestBinding;
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipView;
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipViewImpl;
import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformationViewImpl;
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailView;
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailViewImpl;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.CreateAccountViewImpl;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.CreateAccountSecondStepViewImpl;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CreateAccountSecondStepFeature;
import com.privovik.squire.ribs.home_screen.appointments_list.AppointmentsListView;
import com.privovik.squire.ribs.home_screen.appointments_list.AppointmentsListViewImpl;
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowView;
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowViewImpl;
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestViewImpl;
import com.privovik.squire.ribs.utility.web_viewer.WebViewerView;
import com.privovik.squire.ribs.utility.web_viewer.WebViewerViewImpl;
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingAgreementPromptsFragment;
import com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2UIHelperRenderer;
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo;
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfoFragment;
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.ServiceWidget;
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget;
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntryFragment;
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.EditYourInfoFragment;
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethodFragment;
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing;
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessingFragment;
import com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees.TaxesAndFeesFragment;
import com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCodeFragment;
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou;
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYouFragment;
import com.privovik.squire.screens.home.appointments.HomeAppointments;
import com.privovik.squire.screens.home.appointments.HomeAppointmentsFragment;
import com.privovik.squire.screens.home.main_flow.HomeMainFlow;
import com.privovik.squire.screens.home.main_flow.HomeMainFlowFragment;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.inputs.SquireDropdownInput;
import com.privovik.squireui.widgets.NumberKeyboard;
import com.privovik.squireui.widgets.TopNotificationWidget;

import kotlin.jvm.functions.Function1;

public final class FragmentOnClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 through 28 each have a case, and every other int,
     * negatives included, goes to the default TopNotificationWidget branch.
     */
    public final int type;
    /**
     * Object the click acts on; its required class depends on type. For example, type 2 needs an
     * AddTipViewImpl and type 8 a Function1 that is handed a Shop.
     */
    public final Object target;

    public FragmentOnClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    DialogFragment fragment = (DialogFragment) target;
                    // Closing depends on cancelable; when it is false, the click has no effect at
                    // all.
                    if (fragment.getCancelable()) {
                        fragment.dismiss();
                    }
                    return;
                }
            case 1:
                {
                    // The target is cast to EnvironmentSwitcherFragment but dismissed through its
                    // BottomSheetWrapperFragment type. Cases 18, 19, 20, 22 and 23 do the same for
                    // other sheets.
                    BottomSheetWrapperFragment fragment = (EnvironmentSwitcherFragment) target;
                    fragment.dismiss();
                    return;
                }
            case 2:
                {
                    // Cases 2, 4, 5, 7, 9 and 12 share one pattern: they push a singleton event or
                    // wish object into the view implementation's events consumer and leave the
                    // reaction to whatever observes that stream.
                    AddTipViewImpl impl = (AddTipViewImpl) target;
                    impl.events.accept(AddTipView.Event.AddTip.INSTANCE);
                    return;
                }
            case 3:
                {
                    // Cases 3 and 11 hand the click to the view implementation's own
                    // onButtonClicked instead of emitting an event here.
                    RequiredInformationViewImpl impl = (RequiredInformationViewImpl) target;
                    impl.onButtonClicked();
                    return;
                }
            case 4:
                {
                    AuthEmailViewImpl impl = (AuthEmailViewImpl) target;
                    impl.events.accept(AuthEmailView.Event.PressedResendCode.INSTANCE);
                    return;
                }
            case 5:
                {
                    CreateAccountViewImpl impl = (CreateAccountViewImpl) target;
                    impl.events.accept(CreateAccountFeature.Wish.Proceed.INSTANCE);
                    return;
                }
            case 6:
                {
                    CreateAccountSecondStepViewImpl impl = (CreateAccountSecondStepViewImpl) target;
                    RibCreateAccountSecondStepBinding binding = impl.binding;
                    Context context = ExtensionsKt.getContext(binding);
                    PrimaryButton continueButton = binding.continueButton;
                    // The soft keyboard is hidden first, using the binding's context and the
                    // continue button as the anchor view. Only after that is the Continue wish
                    // emitted, so the keyboard is already closing when the wish is handled.
                    ExtensionsKt.hideKeyboard(context, continueButton);
                    impl.events.accept(CreateAccountSecondStepFeature.Wish.Continue.INSTANCE);
                    return;
                }
            case 7:
                {
                    AppointmentsListViewImpl impl = (AppointmentsListViewImpl) target;
                    impl.events.accept(AppointmentsListView.Event.Cancel.INSTANCE);
                    return;
                }
            case 8:
                {
                    // Each click builds a new Shop and passes it to this function; no instance is
                    // reused between clicks.
                    Function1 listener = (Function1) target;
                    // Shop built with all default values
                    listener.invoke(new Shop());
                    return;
                }
            case 9:
                {
                    MainFlowViewImpl impl = (MainFlowViewImpl) target;
                    impl.events.accept(MainFlowView.Event.PressedSignUp.INSTANCE);
                    return;
                }
            case 10:
                {
                    RibPermissionsRequestBinding binding = (RibPermissionsRequestBinding) target;
                    View actionButton = binding.actionButton;
                    // The click is forwarded to the permissions screen's action button only while
                    // that button is enabled. callOnClick runs the button's listener directly,
                    // without the click sound and accessibility event that performClick adds.
                    if (actionButton.isEnabled()) {
                        actionButton.callOnClick();
                    }
                    return;
                }
            case 11:
                {
                    PermissionsRequestViewImpl impl = (PermissionsRequestViewImpl) target;
                    impl.onButtonClicked();
                    return;
                }
            case 12:
                {
                    WebViewerViewImpl impl = (WebViewerViewImpl) target;
                    impl.events.accept(WebViewerView.Event.Close.INSTANCE);
                    return;
                }
            case 13:
                // Delegates to a static onViewClicked on BookingAgreementPromptsFragment, passing
                // the fragment itself.
                BookingAgreementPromptsFragment.onViewClicked((BookingAgreementPromptsFragment) target);
                return;
            case 14:
                {
                    BookingCartV2UIHelperRenderer renderer = (BookingCartV2UIHelperRenderer) target;
                    // The renderer's onClick is invoked without a null check, so it must be set
                    // before this listener can fire.
                    renderer.onClick.invoke();
                    return;
                }
            case 15:
                {
                    // Cases 15, 24, 25 and 26 send a message through the fragment's dispatch.
                    // Cases 15 and 25 build a new message with the fixed constructor arguments
                    // shown on each click, while 24 and 26 reuse singleton messages.
                    EffektFragment fragment = (BookingMapLocationInfoFragment) target;
                    fragment.dispatch(new BookingMapLocationInfo.Msg.OnChooseConfirmed(0L, 1, null));
                    return;
                }
            case 16:
                {
                    ServiceWidget widget = (ServiceWidget) target;
                    Function1 onClick = widget.onClick;
                    // The widget's onClick is optional: when set, it receives the widget's
                    // top-left point; when null, the click is ignored.
                    if (onClick != null) {
                        onClick.invoke(widget.getTopLeftPoint());
                    }
                    return;
                }
            case 17:
                {
                    BookingChooseTimeCalendarWidget widget = (BookingChooseTimeCalendarWidget) target;
                    // The calendar listener is notified only while no date is selected; once
                    // selectedDate is non-null, clicks do nothing here.
                    if (widget.selectedDate == null) {
                        BookingChooseTimeCalendarWidget.OnCalendarListener listener = widget.calendarListener;
                        if (listener != null) {
                            listener.onCalendarClicked();
                        }
                    }
                    return;
                }
            case 18:
                {
                    BottomSheetWrapperFragment fragment = (CardEntryFragment) target;
                    fragment.dismiss();
                    return;
                }
            case 19:
                {
                    BottomSheetWrapperFragment fragment = (EditYourInfoFragment) target;
                    fragment.dismiss();
                    return;
                }
            case 20:
                {
                    BottomSheetWrapperFragment fragment = (EditPaymentMethodFragment) target;
                    fragment.dismiss();
                    return;
                }
            case 21:
                {
                    BookingProcessingFragment fragment = (BookingProcessingFragment) target;
                    // OnBackClicked is dispatched only while backEnabled is true; otherwise the
                    // click is dropped.
                    if (fragment.backEnabled) {
                        fragment.dispatch(BookingProcessing.Msg.OnBackClicked.INSTANCE);
                    }
                    return;
                }
            case 22:
                {
                    BottomSheetWrapperFragment fragment = (TaxesAndFeesFragment) target;
                    fragment.dismiss();
                    return;
                }
            case 23:
                {
                    BottomSheetWrapperFragment fragment = (BookingPromoCodeFragment) target;
                    fragment.dismiss();
                    return;
                }
            case 24:
                {
                    EffektFragment fragment = (BookingThankYouFragment) target;
                    fragment.dispatch(BookingThankYou.Msg.OnBackClicked.INSTANCE);
                    return;
                }
            case 25:
                {
                    EffektFragment fragment = (HomeAppointmentsFragment) target;
                    fragment.dispatch(new HomeAppointments.Msg.OnBookClicked(0L, 1, null));
                    return;
                }
            case 26:
                {
                    EffektFragment fragment = (HomeMainFlowFragment) target;
                    fragment.dispatch(HomeMainFlow.Msg.ViewClicked.OnSignInOrSignUpClicked.INSTANCE);
                    return;
                }
            case 27:
                {
                    SquireDropdownInput input = (SquireDropdownInput) target;
                    // Opens the list on any click by calling showDropDown on the binding's
                    // autoCompleteView.
                    input.binding.autoCompleteView.showDropDown();
                    return;
                }
            case 28:
                {
                    NumberKeyboard keyboard = (NumberKeyboard) target;
                    NumberKeyboard.OnNumberInput listener = keyboard.listener;
                    // onKeyPressed takes no arguments, so the listener learns only that a key was
                    // pressed. A null listener makes the click a no-op.
                    if (listener != null) {
                        listener.onKeyPressed();
                    }
                    return;
                }
            default:
                {
                    TopNotificationWidget widget = (TopNotificationWidget) target;
                    // Any pending hideRunnable is removed from the widget's handler before hide
                    // runs, so the scheduled callback cannot fire again after the manual hide.
                    widget.handler.removeCallbacks(widget.hideRunnable);
                    widget.hide();
                    return;
                }
        }
    }
}
