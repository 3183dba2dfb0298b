/*
 * Routes each incoming value to one of twenty-one handlers, chosen by a case number fixed when the
 * instance is built. Each handler uses a single receiver object, which it casts to the type it
 * expects. Most handlers turn a screen's input, view event or feature wish into an output signal,
 * a modal hide, a feature wish or a log warning. Others log a load failure, forward a search
 * query, or hand a value to Firebase in-app messaging, task or analytics objects. Callers must
 * pair each case number with a receiver and emitted values of the types that branch casts to, or
 * accept throws ClassCastException.
 */
package app;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.privovik.common.presentation.fragments.EffektFragment;
import com.privovik.squire.databinding.RibMainFlowBinding;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AddPromoCode;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AddPromoCodeInteractor;
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTip;
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipInteractor;
import com.privovik.squire.ribs.auth_flow.auth_home.AuthHome;
import com.privovik.squire.ribs.auth_flow.auth_home.AuthHomeInteractor;
import com.privovik.squire.ribs.auth_flow.auth_home.feature.AuthHomeFeature;
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.AppointmentLookupInteractor;
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.AppointmentLookupFeature;
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhone;
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneInteractor;
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneView;
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmail;
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailInteractor;
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailView;
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.InputPassword;
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.InputPasswordInteractor;
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature;
import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCard;
import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCardInteractor;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompts;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPromptsInteractor;
import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTime;
import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTimeInteractor;
import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTimeView;
import com.privovik.squire.ribs.home_screen.main.appointments.AppointmentsView;
import com.privovik.squire.ribs.home_screen.main.appointments.AppointmentsViewImpl;
import com.privovik.squire.ribs.home_screen.main.locations.LocationsView;
import com.privovik.squire.ribs.home_screen.main.locations.LocationsViewImpl;
import com.privovik.squire.ribs.home_screen.main.locations.adapter.LocationAdapterUiModel;
import com.privovik.squire.ribs.home_screen.main.locations.adapter.LocationViewHolder;
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowView;
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowViewImpl;
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.LocationSearch;
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.LocationSearchFragment;
import com.privovik.squireui.utils.ModalView;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Consumer;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.privovik.common.logging.Logger;

/**
 * Each instance holds only a branch selector and the object that branch acts on. Both fields are
 * final, so a given instance always dispatches to the same branch for every value it receives.
 */
public final class DispatchingConsumer implements Consumer<Object> {
    /**
     * Selects the branch in accept. The values 1 through 20 pick named cases; any other value,
     * including 0 or a negative number, falls through to the default branch.
     */
    public final int caseIndex;
    /**
     * Object the selected branch works on, cast to that branch's type inside accept. For case 15
     * it is an appointment id string rather than a component.
     */
    public final Object receiver;

    @Override
    public final void accept(Object p0) throws Exception {
        // Declared outside the switch and left null unless case 14 finds a NestedScrollView, so
        // the null check there also records whether the type check succeeded.
        NestedScrollView nestedScrollView = null;

        int i10 = this.caseIndex;
        Object rec = this.receiver;

        switch (i10) {
            // Only RequestClose has an effect: it hides the modal when the interactor currently
            // has a view, and does nothing when that view is null.
            case 1: {
                AddPromoCodeInteractor addPromoCodeInteractor = (AddPromoCodeInteractor) rec;
                AddPromoCode.Input input = (AddPromoCode.Input) p0;
                if (input instanceof AddPromoCode.Input.RequestClose) {
                    ModalView modalView = addPromoCodeInteractor.getView();
                    if (modalView != null) {
                        modalView.hide();
                        return;
                    }
                    return;
                } else if (input instanceof AddPromoCode.Input.AppointmentInput
                        || input instanceof AddPromoCode.Input.None) {
                    // AppointmentInput and None are logged as unhandled. Any other Input subtype
                    // is dropped silently by the final else.
                    Logger.warn("This input is unhandled: " + input, null);
                    return;
                } else {
                    return;
                }
            }
            // Same shape as case 1, but for the tip modal, with Data joining AppointmentInput as
            // the inputs that are logged and otherwise ignored.
            case 2: {
                AddTipInteractor addTipInteractor = (AddTipInteractor) rec;
                AddTip.Input input2 = (AddTip.Input) p0;
                if (input2 instanceof AddTip.Input.RequestClose) {
                    ModalView modalView2 = addTipInteractor.getView();
                    if (modalView2 != null) {
                        modalView2.hide();
                        return;
                    }
                    return;
                } else if (input2 instanceof AddTip.Input.AppointmentInput
                        || input2 instanceof AddTip.Input.Data) {
                    Logger.warn("This input is unhandled: " + input2, null);
                    return;
                } else {
                    return;
                }
            }
            // Maps each auth home wish one-to-one to the matching singleton Output, fetching the
            // output consumer once before the checks. Processing only logs, and an unmatched wish
            // emits nothing.
            case 3: {
                AuthHomeInteractor authHomeInteractor = (AuthHomeInteractor) rec;
                AuthHomeFeature.Wish wish = (AuthHomeFeature.Wish) p0;
                Consumer output = authHomeInteractor.getOutput();
                if (wish instanceof AuthHomeFeature.Wish.Close) {
                    output.accept(AuthHome.Output.Close.INSTANCE);
                } else if (wish instanceof AuthHomeFeature.Wish.SignIn) {
                    output.accept(AuthHome.Output.SignIn.INSTANCE);
                } else if (wish instanceof AuthHomeFeature.Wish.SignUp) {
                    output.accept(AuthHome.Output.SignUp.INSTANCE);
                } else if (wish instanceof AuthHomeFeature.Wish.SignInWithGoogle) {
                    output.accept(AuthHome.Output.SignInWithGoogle.INSTANCE);
                } else if (wish instanceof AuthHomeFeature.Wish.Processing) {
                    Logger.warn("AuthHome is processing", null);
                }
                return;
            }
            // Wraps a keyboard visibility flag into a SwitchKeyboard wish and sends it to the
            // interactor's feature.
            case 4: {
                AppointmentLookupInteractor appointmentLookupInteractor = (AppointmentLookupInteractor) rec;
                Boolean isKeyboardVisible = (Boolean) p0;
                // Auto-unboxing here throws NullPointerException if the emitted Boolean is null.
                boolean booleanValue = isKeyboardVisible;
                AppointmentLookupFeature.Wish.SwitchKeyboard switchKeyboard =
                        new AppointmentLookupFeature.Wish.SwitchKeyboard(booleanValue);
                appointmentLookupInteractor.getFeature().accept(switchKeyboard);
                return;
            }
            // Only Close reaches the output; every other phone sign-in event is logged and
            // dropped.
            case 5: {
                SignInPhoneInteractor signInPhoneInteractor = (SignInPhoneInteractor) rec;
                SignInPhoneView.Event event = (SignInPhoneView.Event) p0;
                if (event instanceof SignInPhoneView.Event.Close) {
                    signInPhoneInteractor.getOutput().accept(SignInPhone.Output.Close.INSTANCE);
                } else {
                    Logger.warn("SignInPhone input: " + event, null);
                }
                return;
            }
            // Mirrors case 5 for email sign-in events: Close becomes the Close output and anything
            // else is logged.
            case 6: {
                AuthEmailInteractor authEmailInteractor = (AuthEmailInteractor) rec;
                AuthEmailView.Event event2 = (AuthEmailView.Event) p0;
                if (event2 instanceof AuthEmailView.Event.Close) {
                    authEmailInteractor.getOutput().accept(AuthEmail.Output.Close.INSTANCE);
                } else {
                    Logger.warn("AuthEmail input: " + event2, null);
                }
                return;
            }
            // FocusInput becomes FieldFocused and Proceed becomes Proceed. Every other wish is
            // logged and produces no output.
            case 7: {
                InputPasswordInteractor inputPasswordInteractor = (InputPasswordInteractor) rec;
                InputPasswordFeature.Wish wish2 = (InputPasswordFeature.Wish) p0;
                Consumer output2 = inputPasswordInteractor.getOutput();
                if (wish2 instanceof InputPasswordFeature.Wish.FocusInput) {
                    output2.accept(InputPassword.Output.FieldFocused.INSTANCE);
                } else if (wish2 instanceof InputPasswordFeature.Wish.Proceed) {
                    output2.accept(InputPassword.Output.Proceed.INSTANCE);
                } else {
                    Logger.warn("InputPasswordFeature with: " + wish2, null);
                }
                return;
            }
            // RequestClose hides the card modal if one is present, None is logged, and any other
            // input is ignored without a log.
            case 8: {
                AddNewCardInteractor addNewCardInteractor = (AddNewCardInteractor) rec;
                AddNewCard.Input input3 = (AddNewCard.Input) p0;
                if (input3 instanceof AddNewCard.Input.RequestClose) {
                    ModalView modalView3 = addNewCardInteractor.getView();
                    if (modalView3 != null) {
                        modalView3.hide();
                        return;
                    }
                    return;
                } else if (input3 instanceof AddNewCard.Input.None) {
                    Logger.warn("AddNewCard input: " + input3, null);
                    return;
                } else {
                    return;
                }
            }
            // Only RequestClose acts, hiding the agreement modal when one exists. None and every
            // other input return with no effect.
            case 9: {
                AgreementPromptsInteractor agreementPromptsInteractor = (AgreementPromptsInteractor) rec;
                AgreementPrompts.Input input4 = (AgreementPrompts.Input) p0;
                if (input4 instanceof AgreementPrompts.Input.RequestClose) {
                    ModalView modalView4 = agreementPromptsInteractor.getView();
                    if (modalView4 != null) {
                        modalView4.hide();
                        return;
                    }
                    return;
                } else {
                    if (input4 instanceof AgreementPrompts.Input.None) {
                        return;
                    }
                    return;
                }
            }
            // Close and ExpandCalendar become the matching outputs; other choose-time events are
            // logged.
            case 10: {
                ChooseTimeInteractor chooseTimeInteractor = (ChooseTimeInteractor) rec;
                ChooseTimeView.Event event3 = (ChooseTimeView.Event) p0;
                Consumer output3 = chooseTimeInteractor.getOutput();
                if (event3 instanceof ChooseTimeView.Event.Close) {
                    output3.accept(ChooseTime.Output.Close.INSTANCE);
                } else if (event3 instanceof ChooseTimeView.Event.ExpandCalendar) {
                    output3.accept(ChooseTime.Output.ExpandCalendar.INSTANCE);
                } else {
                    Logger.warn("ChooseTimeView event: " + event3, null);
                }
                return;
            }
            // Ignores the emitted value and pushes a BookButtonClicked event into the view's event
            // stream, so each emission from the source produces exactly one event.
            case 11: {
                AppointmentsViewImpl appointmentsViewImpl = (AppointmentsViewImpl) rec;
                appointmentsViewImpl.getEventsStream().accept(AppointmentsView.Event.BookButtonClicked.INSTANCE);
                return;
            }
            // As in case 11, the value is ignored, and each emission sends one ToggleSearch event
            // through the relay.
            case 12: {
                LocationsViewImpl locationsViewImpl = (LocationsViewImpl) rec;
                locationsViewImpl.eventRelay.accept(LocationsView.Event.ToggleSearch.INSTANCE);
                return;
            }
            // The emitted value is unused; the listener receives the shop taken from the holder's
            // current model instead.
            case 13: {
                LocationViewHolder locationViewHolder = (LocationViewHolder) rec;
                LocationAdapterUiModel.ShopUiModel shopUiModel = locationViewHolder.shopUiModel;
                // Reports the shop currently bound to this holder, so the holder must
                // have a bound model before a click can arrive.
                locationViewHolder.getBookActionListener().invoke(shopUiModel.getShop());
                return;
            }
            // Only ScrollToTop acts; any other news value returns without touching the view.
            case 14: {
                MainFlowViewImpl mainFlowViewImpl = (MainFlowViewImpl) rec;
                MainFlowView.ViewNews news = (MainFlowView.ViewNews) p0;
                if (news instanceof MainFlowView.ViewNews.ScrollToTop) {
                    RibMainFlowBinding binding = mainFlowViewImpl.binding;
                    // Expects the scrolling container, if there is one, to be the first child of
                    // the content view group. Any other child type skips both the scroll and the
                    // app bar expansion.
                    View childAt = ((android.view.ViewGroup) binding.content).getChildAt(0);
                    if (childAt instanceof NestedScrollView) {
                        nestedScrollView = (NestedScrollView) childAt;
                    }
                    if (nestedScrollView != null) {
                        // 33 is View.FOCUS_UP
                        nestedScrollView.fullScroll(33);
                        // Expands the app bar with animation, so the header is shown again
                        // together with the top of the content.
                        binding.appBar.setExpanded(true, true);
                    }
                }
                return;
            }
            // Error handler: the receiver is the appointment id and the emitted value is the
            // failure, which goes to the logger alongside the message. For example, id abc logs
            // "Couldn't load an appointment with id abc,".
            case 15: {
                String appointmentId = (String) rec;
                Throwable throwable = (Throwable) p0;
                Logger.error("Couldn't load an appointment with id " + appointmentId + ",", throwable);
                return;
            }
            // Converts each text change to a String and dispatches it as UpdateSearchRequest, so
            // clearing the field sends an empty request string.
            case 16: {
                EffektFragment fragment = (LocationSearchFragment) rec;
                CharSequence query = (CharSequence) p0;
                String request = query.toString();
                fragment.dispatch(new LocationSearch.Msg.UpdateSearchRequest(request));
                return;
            }
            // Hands the receiver and the triggered message, in that order, to a static method of
            // FirebaseInAppMessaging.
            case 17:
                FirebaseInAppMessaging.a((FirebaseInAppMessaging) rec, (TriggeredInAppMessage) p0);
                return;
            // Completes the task with the emitted value. TaskCompletionSource.setResult throws
            // IllegalStateException if the task is already complete, so a source feeding this case
            // must emit at most one value per task.
            case 18:
                ((TaskCompletionSource) rec).setResult(p0);
                return;
            // Feeds each fetched campaign response to the analytics manager's contextual trigger
            // update.
            case 19:
                ((AnalyticsEventsManager) rec).updateContextualTriggers((FetchEligibleCampaignsResponse) p0);
                return;
            // Passes each campaign fetch response to the test device helper for processing.
            case 20:
                ((TestDeviceHelper) rec).processCampaignFetch((FetchEligibleCampaignsResponse) p0);
                return;
            // Any case index outside 1 to 20 lands here and passes the receiver and a Boolean
            // value to a static method of InAppMessageStreamManager. An index that reaches this
            // branch with other types fails with ClassCastException.
            default:
                InAppMessageStreamManager.u((InAppMessageStreamManager) rec, (Boolean) p0);
                return;
        }
    }

    /**
     * Takes the receiver first and the case index second, the reverse of the field order. Neither
     * argument is checked here, so a mismatched pair only fails later, when accept runs.
     */
    public DispatchingConsumer(Object obj, int i10) {
        this.caseIndex = i10;
        this.receiver = obj;
    }
}
