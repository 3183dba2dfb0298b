/*
 * Bundles many small callbacks into one class: each instance keeps an int kind fixed at
 * construction, and every interface method switches on that kind to choose its behavior. The same
 * kind means unrelated things in different methods (kind 5 unwraps an appointment in passResponse
 * but wraps a promo-code effect in apply), so an instance only makes sense through the method its
 * kind was picked for. Each branch casts its argument to a specific type, so a mismatched caller
 * gets a ClassCastException. The branches turn network results into feature effects, filter
 * feature news, build fragments and an intent, apply color transfer curves, read the FullStory
 * session URL and call into Firebase helpers.
 */
package color;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import bf.ErrorHandler;

import com.fullstory.FS;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.resources.Text;
import com.privovik.squire.data.auth.CaseMapper;
import com.privovik.squire.data.features.common.LatLon;
import com.privovik.squire.data.migration.Appointment;
import com.privovik.squire.data.migration.Customer;
import com.privovik.squire.data.migration.PaymentCard;
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse;
import com.privovik.squire.data.network.responses.AuthEmailResponse;
import com.privovik.squire.data.network.responses.AuthPhoneResponse;
import com.privovik.squire.data.network.responses.AuthResponse;
import com.privovik.squire.data.network.responses.DayResponse;
import com.privovik.squire.data.network.responses.HomeLocationsResponse;
import com.privovik.squire.data.network.responses.HomeLocationsResponseKt;
import com.privovik.squire.data.network.responses.Time;
import com.privovik.squire.data.network.responses.Times;
import com.privovik.squire.data.network.responses.UserResponse;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature;
import com.privovik.squire.ribs.appointment_details_flow.add_tip.feature.AddTipFeature;
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.feature.AppointmentDetailsFeature;
import com.privovik.squire.ribs.appointment_details_flow.reschedule.feature.RescheduleFeature;
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.feature.SignInPhoneFeature;
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature;
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature;
import com.privovik.squire.ribs.booking_flow.add_new_card.feature.AddNewCardFeature;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.AgreementPromptsFeature;
import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTime;
import com.privovik.squire.ribs.booking_flow.choose_time.SimpleTimeBlock;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;
import com.privovik.squire.ribs.home_screen.main.review.prompt.FlagshipReviewPromptFragment;
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.feature.EditProfileContainerFeature;
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationFragment;
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.LocationSearchFragment;
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmFragment;
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessingFragment;
import com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCodeFragment;
import com.privovik.squire.screens.environment_switcher.FlagshipEnvironmentSwitcherFragment;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import app.ui.model.ValueHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jr.ObservedSingle;

import app.lazy.Failure;
import app.lazy.LazyHolder;

import mr.AndroidSchedulers;

import ms.CollectionsKt__CollectionsKt;
import ms.EmptyList;

import nh.Step;

import nr.Intrinsics;

import qr.Action;
import qr.ItemFilter;
import qr.ResponseCombiner;
import qr.ResultMapper;

import app.screen.Transformer;

import app.screen.Cancellable;

import yh.ActionHandler;

import yy.Logger;

import zr.MappedObservable;
import zr.ObserveOnObservable;

public final class ActionDispatcher implements TransferFunction, ValueHolder, Transformer, ResponseCombiner, ResultMapper,
        ErrorHandler, Step, ActionHandler, LibraryVersionComponent.VersionExtractor, Cancellable, Action, ItemFilter {
    /**
     * Read by every switch below; values a method does not list fall to that method's default
     * branch, and those defaults differ per method, e.g. any kind outside 26 to 28 reaches
     * FirebaseCommonRegistrar.a in extract.
     */
    public final int kind;

    /**
     * No range check is made; any int is accepted and simply lands in whichever default branch
     * applies.
     */
    public ActionDispatcher(int i) {
        this.kind = i;
    }

    // Current FullStory session URL, or "-" when it is empty or cannot be read.
    @Override
    public Object getValue() {
        Object fallback = null;
        Object result;
        try {
            int marker = LazyHolder.marker;
            // A null URL cannot get past length() without throwing, so it ends up in the catch
            // along with any error raised by FS itself.
            String currentSessionURL = FS.getCurrentSessionURL();
            result = currentSessionURL;
            Intrinsics.checkNotNullExpressionValue(result, "it");
            if (currentSessionURL.length() == 0) {
                result = null;
            }
        } catch (Throwable e) {
            int marker = LazyHolder.marker;
            result = Intrinsics.F(e);
        }
        // A result that is a Failure is swapped for the null fallback, so the next line turns it
        // into "-" just like an empty URL.
        String sessionUrl = (String) (!(result instanceof Failure) ? result : fallback);
        return sessionUrl == null ? "-" : sessionUrl;
    }

    @Override
    public Object passResponse(Object first, Object second) {
        // Returns the first argument unchanged and discards the Long, which must still be
        // non-null. Kind 5 expects an ApptByConfirmationResponse, while kind 6 and every other
        // kind expect an AuthResponse and behave identically.
        switch (kind) {
            case 5:
                {
                    ApptByConfirmationResponse response = (ApptByConfirmationResponse) first;
                    Long ignored = (Long) second;
                    Intrinsics.checkNotNullParameter(response, "appointment");
                    Intrinsics.checkNotNullParameter(ignored, "<anonymous parameter 1>");
                    return response;
                }
            case 6:
                {
                    AuthResponse response = (AuthResponse) first;
                    Long ignored = (Long) second;
                    Intrinsics.checkNotNullParameter(response, "auth");
                    Intrinsics.checkNotNullParameter(ignored, "<anonymous parameter 1>");
                    return response;
                }
            default:
                {
                    AuthResponse response = (AuthResponse) first;
                    Long ignored = (Long) second;
                    Intrinsics.checkNotNullParameter(response, "auth");
                    Intrinsics.checkNotNullParameter(ignored, "<anonymous parameter 1>");
                    return response;
                }
        }
    }

    /**
     * Most kinds return a bare value or effect, but kinds 11, 14, 15, 18 and 23 to 25 return a
     * stream, so a caller using one of those kinds must expect the stream shape.
     */
    @Override
    public Object apply(Object value) {
        // Shared empty default for cases 1 and 2. There it is overwritten with the evening times
        // only after morning and afternoon have taken their defaults. Moving that reassignment
        // earlier would put evening slots into an empty morning or afternoon block.
        List list = EmptyList.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    Location location = (Location) value;
                    Intrinsics.checkNotNullParameter(location, "it");
                    // Only latitude and longitude are copied; the rest of the Location is dropped.
                    return new LatLon(location.getLatitude(), location.getLongitude());
                }
            // Builds the time picker input from the first DayResponse only; later days are
            // ignored. With an empty list the result is a suggested block with no times and no
            // period blocks at all.
            case 1:
                {
                    List days = (List) value;
                    Intrinsics.checkNotNullParameter(days, "it");
                    ChooseTime.Input.TimeInput input;
                    if (days.isEmpty()) {
                        input = new ChooseTime.Input.TimeInput(new SimpleTimeBlock(new Text.ResText(R.string.suggested_times,
                                null, 2, null), list), list);
                    } else {
                        // Each field falls back to the empty list when null. Example: a first day
                        // with suggestedTimes null, morning [9:00], afternoon null and evening
                        // [18:00] yields an empty suggested block, then Morning [9:00], Afternoon
                        // [] and Evening [18:00].
                        List suggestedTimes = ((DayResponse) days.get(0)).getSuggestedTimes();
                        if (suggestedTimes == null) {
                            suggestedTimes = list;
                        }
                        Times times = ((DayResponse) days.get(0)).getTimes();
                        List morning;
                        // The assignment inside the condition only runs when times is non-null, so
                        // a null Times and a null morning list both leave morning as the empty
                        // default.
                        if (times == null || (morning = times.getMorning()) == null) {
                            morning = list;
                        }
                        Times times1 = ((DayResponse) days.get(0)).getTimes();
                        List afternoon;
                        if (times1 == null || (afternoon = times1.getAfternoon()) == null) {
                            afternoon = list;
                        }
                        Times times2 = ((DayResponse) days.get(0)).getTimes();
                        if (times2 != null) {
                            List<Time> evening = times2.getEvening();
                            if (evening != null) {
                                list = evening;
                            }
                        }
                        // Period blocks always come in Morning, Afternoon, Evening order, and each
                        // is present even when its list is empty, unlike the empty-days branch,
                        // which has none.
                        input = new ChooseTime.Input.TimeInput(new SimpleTimeBlock(new Text.ResText(R.string.suggested_times,
                                null, 2, null), suggestedTimes),
                                CollectionsKt__CollectionsKt.listOf(new SimpleTimeBlock[]{new SimpleTimeBlock(new Text.ResText(R.string.morning,
                                null, 2, null), morning),
                                new SimpleTimeBlock(new Text.ResText(R.string.afternoon, null, 2, null), afternoon),
                                new SimpleTimeBlock(new Text.ResText(R.string.evening, null, 2, null), list)}));
                    }
                    return input;
                }
            // Same construction as case 1, but with fixed English PlainText labels instead of
            // string resources, so layout changes have to be repeated in both cases to keep them
            // in step.
            case 2:
                {
                    List days = (List) value;
                    Intrinsics.checkNotNullParameter(days, "it");
                    ChooseTime.Input.TimeInput input;
                    if (days.isEmpty()) {
                        input = new ChooseTime.Input.TimeInput(new SimpleTimeBlock(new Text.PlainText("Suggested times"),
                                list), list);
                    } else {
                        List suggestedTimes = ((DayResponse) days.get(0)).getSuggestedTimes();
                        if (suggestedTimes == null) {
                            suggestedTimes = list;
                        }
                        Times times = ((DayResponse) days.get(0)).getTimes();
                        List morning;
                        if (times == null || (morning = times.getMorning()) == null) {
                            morning = list;
                        }
                        Times times1 = ((DayResponse) days.get(0)).getTimes();
                        List afternoon;
                        if (times1 == null || (afternoon = times1.getAfternoon()) == null) {
                            afternoon = list;
                        }
                        Times times2 = ((DayResponse) days.get(0)).getTimes();
                        if (times2 != null) {
                            List<Time> evening = times2.getEvening();
                            if (evening != null) {
                                list = evening;
                            }
                        }
                        input = new ChooseTime.Input.TimeInput(new SimpleTimeBlock(new Text.PlainText("Suggested times"),
                                suggestedTimes),
                                CollectionsKt__CollectionsKt.listOf(new SimpleTimeBlock[]{new SimpleTimeBlock(new Text.PlainText("Morning"),
                                morning), new SimpleTimeBlock(new Text.PlainText("Afternoon"), afternoon),
                                new SimpleTimeBlock(new Text.PlainText("Evening"), list)}));
                    }
                    return input;
                }
            case 3:
                {
                    UserResponse response = (UserResponse) value;
                    Intrinsics.checkNotNullParameter(response, "it");
                    return response.getCustomer().getNotifications();
                }
            case 4:
                {
                    HomeLocationsResponse response = (HomeLocationsResponse) value;
                    Intrinsics.checkNotNullParameter(response, "it");
                    return HomeLocationsResponseKt.toDomain(response);
                }
            // Cases 5 through 10 each wrap the incoming appointment or error in a single effect
            // object; 7 and 9 are identical, as are 8 and 10.
            case 5:
                {
                    Appointment appointment = (Appointment) value;
                    Intrinsics.checkNotNullParameter(appointment, "it");
                    return new AddPromoCodeFeature.Effect.CodeAppliedAppt(appointment);
                }
            case 6:
                {
                    Appointment appointment = (Appointment) value;
                    Intrinsics.checkNotNullParameter(appointment, "it");
                    return new AddTipFeature.Effect.TipApplied(appointment);
                }
            case 7:
                {
                    Appointment appointment = (Appointment) value;
                    Intrinsics.checkNotNullParameter(appointment, "it");
                    return new AppointmentDetailsFeature.Effect.SetAppointmentInfo(appointment);
                }
            case 8:
                {
                    Throwable e = (Throwable) value;
                    Intrinsics.checkNotNullParameter(e, "it");
                    return new AppointmentDetailsFeature.Effect.Error(e);
                }
            case 9:
                {
                    Appointment appointment = (Appointment) value;
                    Intrinsics.checkNotNullParameter(appointment, "it");
                    return new AppointmentDetailsFeature.Effect.SetAppointmentInfo(appointment);
                }
            case 10:
                {
                    Throwable e = (Throwable) value;
                    Intrinsics.checkNotNullParameter(e, "it");
                    return new AppointmentDetailsFeature.Effect.Error(e);
                }
            case 11:
                {
                    Appointment appointment = (Appointment) value;
                    Intrinsics.checkNotNullParameter(appointment, "it");
                    // Emits two effects in order: the refreshed appointment first, then
                    // AppointmentCancelled, so consumers have the final appointment data before
                    // they react to the cancellation.
                    return ObservedSingle.just(new AppointmentDetailsFeature.Effect.SetAppointmentInfo(appointment))
                            .concatWithItem(AppointmentDetailsFeature.Effect.AppointmentCancelled.INSTANCE);
                }
            case 12:
                // The appointment is discarded after the null check; only the fact of success is
                // reported.
                Intrinsics.checkNotNullParameter((Appointment) value, "it");
                return RescheduleFeature.Effect.RescheduleSuccess.INSTANCE;
            case 13:
                {
                    Throwable e = (Throwable) value;
                    Intrinsics.checkNotNullParameter(e, "it");
                    return new RescheduleFeature.Effect.RescheduleFail(e);
                }
            case 14:
                {
                    Throwable e = (Throwable) value;
                    Intrinsics.checkNotNullParameter(e, "throwable");
                    // Waits 1500 ms and moves to the Android main thread. Only then is the timer's
                    // value mapped through a CaseMapper built from the throwable, so the
                    // error-derived result arrives at least 1.5 s later and on the main thread.
                    ObserveOnObservable delayed = ObservedSingle.timer(1500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
                    CaseMapper mapper = new CaseMapper(e, 5);
                    return new MappedObservable(delayed, mapper);
                }
            case 15:
                {
                    Throwable e = (Throwable) value;
                    Intrinsics.checkNotNullParameter(e, "throwable");
                    // Logs before delaying, so the exception is recorded at once even though
                    // FailedValidation is emitted 1500 ms later; unlike case 14, no switch to the
                    // main thread is applied.
                    Logger.logger.logException(e);
                    return ObservedSingle.just(SignInPhoneFeature.Effect.FailedValidation.INSTANCE).delay(1500L, TimeUnit.MILLISECONDS);
                }
            case 16:
                {
                    AuthPhoneResponse response = (AuthPhoneResponse) value;
                    Intrinsics.checkNotNullParameter(response, "it");
                    return new SignInPhoneFeature.Effect.RequestCodeSuccess(response.getCustomerId(),
                            response.getPhone());
                }
            case 17:
                {
                    Throwable e = (Throwable) value;
                    Intrinsics.checkNotNullParameter(e, "it");
                    return new SignInPhoneFeature.Effect.RequestingCodeFailed(e);
                }
            // Mirrors case 15 for the email flow: log the error, then emit FailedValidation after
            // 1500 ms.
            case 18:
                {
                    Throwable e = (Throwable) value;
                    Intrinsics.checkNotNullParameter(e, "throwable");
                    Logger.logger.logException(e);
                    return ObservedSingle.just(AuthEmailFeature.Effect.FailedValidation.INSTANCE).delay(1500L, TimeUnit.MILLISECONDS);
                }
            case 19:
                {
                    AuthEmailResponse response = (AuthEmailResponse) value;
                    Intrinsics.checkNotNullParameter(response, "it");
                    // The second constructor argument is always null here; only the customer id
                    // and the email come from the response.
                    return new AuthEmailFeature.Effect.CustomerIdLoaded(response.getCustomerId(), null,
                            response.getEmail());
                }
            case 20:
                // The customer is only null-checked and then discarded.
                Intrinsics.checkNotNullParameter((Customer) value, "it");
                return InputPasswordFeature.Effect.PasswordUpdatedOnServer.INSTANCE;
            case 21:
                {
                    Throwable e = (Throwable) value;
                    Intrinsics.checkNotNullParameter(e, "it");
                    return new InputPasswordFeature.Effect.Error(e);
                }
            case 22:
                {
                    Throwable e = (Throwable) value;
                    Intrinsics.checkNotNullParameter(e, "it");
                    // Uses reportError, whereas the validation branches above use logException;
                    // the effect still carries the original throwable.
                    Logger.logger.reportError(e);
                    return new SignupFeature.Effect.Error(e);
                }
            case 23:
                Intrinsics.checkNotNullParameter((AuthPhoneResponse) value, "it");
                // The response is discarded, and a one-item stream of the fixed
                // CodeRequestSuccess.rejectOnNegativeValue value is returned instead of a bare
                // effect.
                return ObservedSingle.just(SignupFeature.Effect.CodeRequestSuccess.rejectOnNegativeValue);
            case 24:
                {
                    Throwable e = (Throwable) value;
                    Intrinsics.checkNotNullParameter(e, "throwable");
                    // Wrapped in a one-item stream to match case 23, so success and failure reach
                    // the caller in the same shape.
                    return ObservedSingle.just(new SignupFeature.Effect.CodeRequestError(e));
                }
            case 25:
                {
                    AuthResponse response = (AuthResponse) value;
                    Intrinsics.checkNotNullParameter(response, "signupData");
                    // Two effects in fixed order: UserCreated first, then SetCustomer with the
                    // token and the customer nested in the response's user.
                    return ObservedSingle.fromArray(new SignupFeature.Effect[]{SignupFeature.Effect.UserCreated.instance,
                            new SignupFeature.Effect.SetCustomer(response.getToken(), response.getUser().getCustomer())});
                }
            // Cases 26 and 28 are identical error wrappers; case 27 wraps the newly added card.
            case 26:
                {
                    Throwable e = (Throwable) value;
                    Intrinsics.checkNotNullParameter(e, "it");
                    return new AddNewCardFeature.Effect.Error(e);
                }
            case 27:
                {
                    PaymentCard card = (PaymentCard) value;
                    Intrinsics.checkNotNullParameter(card, "it");
                    return new AddNewCardFeature.Effect.CardAdded(card);
                }
            case 28:
                {
                    Throwable e = (Throwable) value;
                    Intrinsics.checkNotNullParameter(e, "it");
                    return new AddNewCardFeature.Effect.Error(e);
                }
            default:
                // Every kind not listed above, including 29 and up and negative values, lands
                // here; the value is treated as a Long and dropped after the null check.
                Intrinsics.checkNotNullParameter((Long) value, "it");
                return AgreementPromptsFeature.Effect.EverythingAccepted.instance;
        }
    }

    @Override
    public Object map(Object input) {
        switch (kind) {
            case 0:
                {
                    Context context = (Context) input;
                    // Builds an intent for the system app-details settings page, using a package
                    // URI built from the application context's package name.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            .setData(Uri.fromParts("package", context.getApplicationContext().getPackageName(), null));
                    Intrinsics.checkNotNullExpressionValue(intent, "intent.setData(Uri.fromP\u2026ntext.packageName, null))");
                    return intent;
                }
            // Cases 1 to 6 and the default each build a new fragment on every call, never a cached
            // one; kind 7 and any other unlisted kind all produce FlagshipReviewPromptFragment.
            case 1:
                FlagshipEnvironmentSwitcherFragment.Companion.getClass();
                return new FlagshipEnvironmentSwitcherFragment();
            case 2:
                LocationSearchFragment.Companion.getClass();
                return new LocationSearchFragment();
            case 3:
                BookingProcessingFragment.Companion.getClass();
                return new BookingProcessingFragment();
            case 4:
                BookingPromoCodeFragment.Companion.getClass();
                return new BookingPromoCodeFragment();
            case 5:
                BookingChooseLocationFragment.Companion.getClass();
                return new BookingChooseLocationFragment();
            case 6:
                BookingConfirmFragment.Companion.getClass();
                return new BookingConfirmFragment();
            default:
                FlagshipReviewPromptFragment.Companion.getClass();
                return new FlagshipReviewPromptFragment();
        }
    }

    @Override
    public void run() {
        switch (kind) {
            // Only kind 0 logs a message; kinds 1, 2 and all others delegate to static methods on
            // the Firebase in-app messaging classes.
            case 0:
                Logger.logger.logMessage("Firebase device token is sent");
                return;
            case 1:
                DisplayCallbacksImpl.k();
                return;
            case 2:
                DisplayCallbacksImpl.g();
                return;
            default:
                InAppMessageStreamManager.C();
                return;
        }
    }

    @Override
    public boolean test(Object value) {
        // Kinds 9, 11 and 13 all pass only ActivateFirstStep news, and kind 10 behaves like the
        // default by passing any PerformAction. Kinds below 8 also reach the default, so they too
        // must be given News values.
        switch (kind) {
            case 8:
                {
                    MainFlowFeature.Effect effect = (MainFlowFeature.Effect) value;
                    Intrinsics.checkNotNullParameter(effect, "it");
                    // Lets only ReservationLoaded through; every other MainFlowFeature effect is
                    // filtered out.
                    return effect instanceof MainFlowFeature.Effect.ReservationLoaded;
                }
            case 9:
                {
                    EditProfileContainerFeature.News news = (EditProfileContainerFeature.News) value;
                    Intrinsics.checkNotNullParameter(news, "it");
                    return news instanceof EditProfileContainerFeature.News.ActivateFirstStep;
                }
            case 10:
                {
                    EditProfileContainerFeature.News news = (EditProfileContainerFeature.News) value;
                    Intrinsics.checkNotNullParameter(news, "it");
                    return news instanceof EditProfileContainerFeature.News.PerformAction;
                }
            case 11:
                {
                    EditProfileContainerFeature.News news = (EditProfileContainerFeature.News) value;
                    Intrinsics.checkNotNullParameter(news, "it");
                    return news instanceof EditProfileContainerFeature.News.ActivateFirstStep;
                }
            case 12:
                {
                    EditProfileContainerFeature.News news = (EditProfileContainerFeature.News) value;
                    Intrinsics.checkNotNullParameter(news, "it");
                    // Narrower than kind 10: a PerformAction passes only when its action field
                    // equals 2.
                    return news instanceof EditProfileContainerFeature.News.PerformAction
                            && ((EditProfileContainerFeature.News.PerformAction) news).action == 2;
                }
            case 13:
                {
                    EditProfileContainerFeature.News news = (EditProfileContainerFeature.News) value;
                    Intrinsics.checkNotNullParameter(news, "it");
                    return news instanceof EditProfileContainerFeature.News.ActivateFirstStep;
                }
            default:
                {
                    EditProfileContainerFeature.News news = (EditProfileContainerFeature.News) value;
                    Intrinsics.checkNotNullParameter(news, "it");
                    return news instanceof EditProfileContainerFeature.News.PerformAction;
                }
        }
    }

    @Override
    public double transfer(double d) {
        switch (kind) {
            case 0:
                {
                    // sRGB encoding (linear to gamma), mirrored for negative values
                    double magnitude;
                    // The curve is applied to the magnitude and the sign restored by copySign, so
                    // -x maps to the negative of x's result instead of Math.pow returning NaN for
                    // a negative base.
                    if (d < 0.0) {
                        magnitude = -d;
                    } else {
                        magnitude = d;
                    }
                    // Below the threshold a straight segment divides by 0.0774; above it the 1/2.4
                    // power curve is used. Example: 0.2140 is above the threshold, giving
                    // (0.2140^0.41667 - 0.05213) / 0.94787, about 0.5.
                    return Math.copySign(magnitude >= 0.0031308049535603718
                            ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                            : magnitude / 0.07739938080495357, d);
                }
            case 1:
                {
                    // sRGB decoding (gamma to linear), mirrored for negative values
                    double magnitude;
                    if (d < 0.0) {
                        magnitude = -d;
                    } else {
                        magnitude = d;
                    }
                    // Inverse of case 0, with the threshold 0.04045 applied to the encoded value.
                    // Example: 0.5 gives (0.94787 × 0.5 + 0.05213)^2.4 = 0.52607^2.4, about 0.214,
                    // while 0.02 falls in the straight segment and gives 0.02 × 0.0774, about
                    // 0.00155.
                    return Math.copySign(magnitude >= 0.04045 ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                            : 0.07739938080495357 * magnitude, d);
                }
            // Any other kind is the identity transfer, returning d unchanged.
            default:
                {
                    RgbColorSpace linearSpace = ColorSpaceDefinitions.linearSpace;
                    return d;
                }
        }
    }

    @Override
    public void onError(Exception e) {}

    @Override
    public boolean isCancelled() {
        // Reports not cancelled for every kind.
        return false;
    }

    @Override
    public String extract(Object context) {
        // Picks one of four FirebaseCommonRegistrar helpers by kind. The argument must be a
        // Context, and every kind outside 26 to 28 uses helper a.
        switch (kind) {
            case 26:
                return FirebaseCommonRegistrar.b((Context) context);
            case 27:
                return FirebaseCommonRegistrar.c((Context) context);
            case 28:
                return FirebaseCommonRegistrar.d((Context) context);
            default:
                return FirebaseCommonRegistrar.a((Context) context);
        }
    }
}
