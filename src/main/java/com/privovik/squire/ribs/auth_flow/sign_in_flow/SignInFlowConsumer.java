/*
 * Routes the sign-in flow's events, and the stream each instance handles is fixed by handlerIndex:
 * 0 takes SignInFlowFeature news, 1 AuthChoice output, 2 AuthEmail output, 3 SignInPhone output, 4
 * RequiredInformation output, and any other index AccountDisabled output. Each case casts the
 * incoming object to its own type, so an instance must only be subscribed to the stream matching
 * its index, or the cast throws ClassCastException. Every reaction goes through the shared
 * interactor: it moves the RIBs router, sends wishes to the feature or inputs to child relays, or
 * emits SignInFlow.Output to the parent. Subtypes that no branch matches are ignored.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_flow;

import com.badoo.ribs.routing.router.Router;

import com.privovik.common.presentation.navigation.SquireFragmentScreen;
import com.privovik.squire.android.screens.Screens;
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.AuthChoice;
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhone;
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneBuildParams;
import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformation;
import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformationBuildParams;
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmail;
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailBuildParams;
import com.privovik.squire.ribs.auth_flow.sign_in_flow.feature.SignInFlowFeature;
import com.privovik.squire.screens.account.disabled.AccountDisabled;
import com.privovik.squire.utils.RibsExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import com.badoo.mvicore.feature.Feature;

// Handles one of the interactor's streams, selected by handlerIndex.
public final class SignInFlowConsumer implements Consumer<Object> {

    /**
     * Shared owner of the router, feature, relays and output consumer; several instances with
     * different indexes can point at the same interactor.
     */
    public final SignInFlowInteractor interactor;
    /**
     * Set once in the constructor, so an instance keeps the same branch for its whole life.
     */
    public final int handlerIndex;

    public SignInFlowConsumer(SignInFlowInteractor interactor, int handlerIndex) {
        this.handlerIndex = handlerIndex;
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        int i = this.handlerIndex;
        SignInFlowInteractor signInFlowInteractor = this.interactor;
        switch (i) {
            case 0:
                SignInFlowFeature.News news = (SignInFlowFeature.News) obj;
                // Fails with NullPointerException before any router or feature call if the
                // instance was built with a null interactor; every case repeats this check.
                Intrinsics.checkNotNullParameter(signInFlowInteractor, "this$0");
                if (news instanceof SignInFlowFeature.News.ShowAuthEmail) {
                    Router backStack = signInFlowInteractor.getRouter();
                    SignInFlowFeature.News.ShowAuthEmail showAuthEmail = (SignInFlowFeature.News.ShowAuthEmail) news;
                    // Pushed as content onto the back stack, so a later AuthEmail Close can pop
                    // back to the screen underneath. The customer id, email and skipFirstPage flag
                    // are copied from the news into the build params.
                    backStack.push(new SignInFlowRouter.Configuration.Content.AuthEmail(new AuthEmailBuildParams(showAuthEmail.getCustomerId(), showAuthEmail.getEmail(), showAuthEmail.getSkipFirstPage())));
                    return;
                } else if (news instanceof SignInFlowFeature.News.ShowAuthPhone) {
                    Router backStack = signInFlowInteractor.getRouter();
                    SignInFlowFeature.News.ShowAuthPhone showAuthPhone = (SignInFlowFeature.News.ShowAuthPhone) news;
                    // Same as the email branch, but builds SignInPhoneBuildParams from the news's
                    // customer id, phone and skipFirstPage flag.
                    backStack.push(new SignInFlowRouter.Configuration.Content.AuthPhone(new SignInPhoneBuildParams(showAuthPhone.getCustomerId(), showAuthPhone.getPhone(), showAuthPhone.getSkipFirstPage())));
                    return;
                } else {
                    Feature feature = signInFlowInteractor.getFeature();
                    // ShowRequiredInformation is a singleton, so it is matched by equality, which
                    // is null-safe, instead of instanceof.
                    if (Intrinsics.areEqual(news, SignInFlowFeature.News.ShowRequiredInformation.INSTANCE)) {
                        Router backStack = signInFlowInteractor.getRouter();
                        // This news carries no data, so the form is prefilled from the feature's
                        // state as it is at the moment the news arrives; each getState call reads
                        // it afresh.
                        String firstName = ((SignInFlowFeature.State) feature.getState()).getFirstName();
                        String lastName = ((SignInFlowFeature.State) feature.getState()).getLastName();
                        String email = ((SignInFlowFeature.State) feature.getState()).getEmail();
                        // Shown as an overlay above the current content, not pushed onto the back
                        // stack, which is why case 4 pops the overlay. The constructor takes phone
                        // before email, unlike the order of the locals above.
                        backStack.pushOverlay(new SignInFlowRouter.Configuration.Overlay.RequiredInformation(new RequiredInformationBuildParams(firstName, lastName, ((SignInFlowFeature.State) feature.getState()).getPhone(), email)));
                        return;
                    } else if (news instanceof SignInFlowFeature.News.ProceedToSignIn) {
                        // The target screen comes from the state's signingChoice, not from the
                        // news, so the state must already hold a choice when ProceedToSignIn is
                        // emitted.
                        SignInFlowFeature.SigningChoice signingChoice = ((SignInFlowFeature.State) feature.getState()).getSigningChoice();
                        if (signingChoice != null) {
                            int ordinal = signingChoice.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    return;
                                }
                                SignInFlowFeature.News.ProceedToSignIn proceedToSignIn = (SignInFlowFeature.News.ProceedToSignIn) news;
                                String email = proceedToSignIn.getLastName();
                                String phone = proceedToSignIn.getPhone();
                                String countryCode = proceedToSignIn.getEmail();
                                // The first argument is always null here; the other three are the
                                // values read from the news just above, in that order.
                                signInFlowInteractor.getPhoneState().accept(new SignInPhone.Input.ProceedSendCode(null, email, phone, countryCode));
                                return;
                            }
                            SignInFlowFeature.News.ProceedToSignIn proceedToSignIn = (SignInFlowFeature.News.ProceedToSignIn) news;
                            String email = proceedToSignIn.getLastName();
                            String phone = proceedToSignIn.getPhone();
                            String countryCode = proceedToSignIn.getEmail();
                            signInFlowInteractor.getEmailState().accept(new AuthEmail.Input.ProceedSendCode(null, email, phone, countryCode));
                            return;
                        }
                        // Reached only when the state has no signingChoice yet; the exception
                        // leaves accept to the caller.
                        throw new NullPointerException("signingChoice must not be null");
                    } else {
                        return;
                    }
                }
            case 1:
                AuthChoice.Output output = (AuthChoice.Output) obj;
                Intrinsics.checkNotNullParameter(signInFlowInteractor, "this$0");
                // Close from the choice screen ends the whole sign-in flow at once without popping
                // the router.
                if (Intrinsics.areEqual(output, AuthChoice.Output.Close.INSTANCE)) {
                    signInFlowInteractor.getOutput().accept(SignInFlow.Output.Close.INSTANCE);
                    return;
                }
                Feature choiceFeature = signInFlowInteractor.getFeature();
                if (output instanceof AuthChoice.Output.ContinueWithEmail) {
                    // The choice becomes a wish and nothing else; the feature decides what
                    // follows, and case 0 handles any news it emits.
                    choiceFeature.accept(SignInFlowFeature.Wish.ContinueAuthWithEmail.INSTANCE);
                    return;
                } else if (output instanceof AuthChoice.Output.ContinueWithPhone) {
                    choiceFeature.accept(SignInFlowFeature.Wish.ContinueAuthWithPhone.INSTANCE);
                    return;
                } else {
                    return;
                }
            case 2:
                AuthEmail.Output authEmailOutput = (AuthEmail.Output) obj;
                Intrinsics.checkNotNullParameter(signInFlowInteractor, "this$0");
                if (authEmailOutput instanceof AuthEmail.Output.DidAuthorized) {
                    Consumer outputConsumer = signInFlowInteractor.getOutput();
                    AuthEmail.Output.DidAuthorized didAuthorized = (AuthEmail.Output.DidAuthorized) authEmailOutput;
                    // The token and customer from the email screen are passed to the parent
                    // unchanged as DidSignIn.
                    outputConsumer.accept(new SignInFlow.Output.DidSignIn(didAuthorized.getToken(), didAuthorized.getCustomer()));
                    return;
                } else if (authEmailOutput instanceof AuthEmail.Output.Close) {
                    // If the pop succeeds, the user goes back one screen inside this flow. Only
                    // when there is nothing left to pop does Close reach the parent as SignInFlow
                    // Close.
                    if (signInFlowInteractor.getRouter().popBackStack()) {
                        return;
                    }
                    signInFlowInteractor.getOutput().accept(SignInFlow.Output.Close.INSTANCE);
                    return;
                } else {
                    Feature feature = signInFlowInteractor.getFeature();
                    if (authEmailOutput instanceof AuthEmail.Output.DidEnterCode) {
                        feature.accept(SignInFlowFeature.Wish.DidEnterCode.INSTANCE);
                        return;
                    } else if (authEmailOutput instanceof AuthEmail.Output.CustomerStateLoaded) {
                        // Hands the loaded confirmation response to the feature, which owns the
                        // state.
                        feature.accept(new SignInFlowFeature.Wish.CustomerStateLoaded(((AuthEmail.Output.CustomerStateLoaded) authEmailOutput).getApptByConfirmationResponse()));
                        return;
                    } else if (authEmailOutput instanceof AuthEmail.Output.AccountIsDisabled) {
                        // The disabled-account screen is opened through the Cicerone router,
                        // outside the RIBs tree, using the interactor's scope. Only after that
                        // navigation is SignOutLocally sent to the parent.
                        SquireFragmentScreen screen = Screens.Account.INSTANCE.accountDisabled(signInFlowInteractor.getScope(), ((AuthEmail.Output.AccountIsDisabled)authEmailOutput).getDisabledCustomer());
                        signInFlowInteractor.getCiceroneRouter().navigateTo(screen);
                        signInFlowInteractor.getOutput().accept(SignInFlow.Output.SignOutLocally.INSTANCE);
                        return;
                    } else {
                        return;
                    }
                }
            case 3:
                SignInPhone.Output signInPhoneOutput = (SignInPhone.Output) obj;
                Intrinsics.checkNotNullParameter(signInFlowInteractor, "this$0");
                // Mirrors case 2 for the phone screen, except that there is no CustomerStateLoaded
                // branch.
                if (signInPhoneOutput instanceof SignInPhone.Output.DidSignInPhoneorized) {
                    Consumer outputConsumer = signInFlowInteractor.getOutput();
                    SignInPhone.Output.DidSignInPhoneorized didSignInPhoneorized = (SignInPhone.Output.DidSignInPhoneorized) signInPhoneOutput;
                    outputConsumer.accept(new SignInFlow.Output.DidSignIn(didSignInPhoneorized.getToken(), didSignInPhoneorized.getCustomer()));
                    return;
                } else if (signInPhoneOutput instanceof SignInPhone.Output.Close) {
                    if (signInFlowInteractor.getRouter().popBackStack()) {
                        return;
                    }
                    signInFlowInteractor.getOutput().accept(SignInFlow.Output.Close.INSTANCE);
                    return;
                } else if (signInPhoneOutput instanceof SignInPhone.Output.DidEnterCode) {
                    // Both auth screens report an entered code with the same DidEnterCode wish.
                    signInFlowInteractor.getFeature().accept(SignInFlowFeature.Wish.DidEnterCode.INSTANCE);
                    return;
                } else if (signInPhoneOutput instanceof SignInPhone.Output.AccountIsDisabled) {
                    SquireFragmentScreen screen = Screens.Account.INSTANCE.accountDisabled(signInFlowInteractor.getScope(), ((SignInPhone.Output.AccountIsDisabled)signInPhoneOutput).getDisabledCustomer());
                    signInFlowInteractor.getCiceroneRouter().navigateTo(screen);
                    signInFlowInteractor.getOutput().accept(SignInFlow.Output.SignOutLocally.INSTANCE);
                    return;
                } else {
                    return;
                }
            case 4:
                RequiredInformation.Output requiredInformationOutput = (RequiredInformation.Output) obj;
                Intrinsics.checkNotNullParameter(signInFlowInteractor, "this$0");
                if (requiredInformationOutput instanceof RequiredInformation.Output.Close) {
                    // Close removes the overlay first and then pops the content below it, so the
                    // user leaves both the form and the screen it covered.
                    signInFlowInteractor.getRouter().popOverlay();
                    signInFlowInteractor.getRouter().popBackStack();
                    return;
                }
                boolean isUpdatedInformation = false;
                if (requiredInformationOutput instanceof RequiredInformation.Output.UpdatedInformation) {
                    // The overlay is popped before the wish is sent, so the form is gone by the
                    // time the feature handles the new data.
                    signInFlowInteractor.getRouter().popOverlay();
                    RequiredInformation.Output.UpdatedInformation updatedInformation = (RequiredInformation.Output.UpdatedInformation) (!(requiredInformationOutput instanceof RequiredInformation.Output.UpdatedInformation) ? null : requiredInformationOutput);
                    String firstName = updatedInformation != null ? updatedInformation.getFirstName() : null;
                    String lastName = updatedInformation != null ? updatedInformation.getLastName() : null;
                    String email = updatedInformation != null ? updatedInformation.getEmail() : null;
                    String phone = updatedInformation != null ? updatedInformation.getPhone() : null;
                    if (requiredInformationOutput instanceof RequiredInformation.Output.UpdatedInformation) {
                        isUpdatedInformation = true;
                    }
                    if (isUpdatedInformation) {
                        signInFlowInteractor.getFeature().accept(new SignInFlowFeature.Wish.SetUpdatedRequiredInformation(firstName, lastName, phone, email));
                        return;
                    }
                    return;
                }
                // Any other RequiredInformation output is ignored.
                return;
            default:
                // Catches every index other than 0 to 4, negative ones included.
                AccountDisabled.Output accountDisabledOutput = (AccountDisabled.Output) obj;
                Intrinsics.checkNotNullParameter(signInFlowInteractor, "this$0");
                if (accountDisabledOutput instanceof AccountDisabled.Output.CloseRibsFlow) {
                    // The router is passed to closeRibsFlow first, and only then is the parent
                    // told with CloseRibsFlow.
                    RibsExtensionsKt.closeRibsFlow(signInFlowInteractor.getRouter());
                    signInFlowInteractor.getOutput().accept(SignInFlow.Output.CloseRibsFlow.INSTANCE);
                    return;
                }
                return;
        }
    }
}
