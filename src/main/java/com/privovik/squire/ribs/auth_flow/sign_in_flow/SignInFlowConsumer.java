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

    public final SignInFlowInteractor interactor;
    public final int handlerIndex;

    public SignInFlowConsumer(SignInFlowInteractor interactor, int handlerIndex) {
        this.handlerIndex = handlerIndex;
        this.interactor = interactor;
    }

    /**
     * The cast below must match the stream this instance was built for; a mismatched handlerIndex
     * fails here with a ClassCastException rather than being ignored.
     */
    @Override
    public final void accept(Object obj) {
        int i = this.handlerIndex;
        SignInFlowInteractor signInFlowInteractor = this.interactor;
        // Each index is a separate handler: 0 feature news, 1 auth choice, 2 email auth, 3 phone
        // auth, 4 required information, anything else account-disabled output.
        switch (i) {
            case 0:
                SignInFlowFeature.News news = (SignInFlowFeature.News) obj;
                // Rejects a null interactor before any branch touches it.
                Intrinsics.checkNotNullParameter(signInFlowInteractor, "this$0");
                if (news instanceof SignInFlowFeature.News.ShowAuthEmail) {
                    Router backStack = signInFlowInteractor.getBackStack();
                    SignInFlowFeature.News.ShowAuthEmail showAuthEmail = (SignInFlowFeature.News.ShowAuthEmail) news;
                    // Email and phone screens are pushed with d, while required information goes
                    // through e as an overlay, so closing it uses the overlay calls in case 4.
                    backStack.d(new SignInFlowRouter.Configuration.Content.AuthEmail(new AuthEmailBuildParams(showAuthEmail.email, showAuthEmail.phone, showAuthEmail.isSignUp)));
                    return;
                } else if (news instanceof SignInFlowFeature.News.ShowAuthPhone) {
                    Router backStack = signInFlowInteractor.getBackStack();
                    SignInFlowFeature.News.ShowAuthPhone showAuthPhone = (SignInFlowFeature.News.ShowAuthPhone) news;
                    backStack.d(new SignInFlowRouter.Configuration.Content.AuthPhone(new SignInPhoneBuildParams(showAuthPhone.email, showAuthPhone.phone, showAuthPhone.isSignUp)));
                    return;
                } else {
                    Feature feature = signInFlowInteractor.feature;
                    if (Intrinsics.areEqual(news, SignInFlowFeature.News.ShowRequiredInformation.INSTANCE)) {
                        Router backStack = signInFlowInteractor.getBackStack();
                        // State is read through feature.a() for each field; all four values come
                        // from the state current at the time this news is handled.
                        String firstName = ((SignInFlowFeature.State) feature.a()).firstName;
                        String lastName = ((SignInFlowFeature.State) feature.a()).lastName;
                        String email = ((SignInFlowFeature.State) feature.a()).email;
                        backStack.e(new SignInFlowRouter.Configuration.Overlay.RequiredInformation(new RequiredInformationBuildParams(firstName, lastName, email, ((SignInFlowFeature.State) feature.a()).phone)));
                        return;
                    } else if (news instanceof SignInFlowFeature.News.ProceedToSignIn) {
                        // The route comes from the feature's stored choice, not from the news; the
                        // news supplies only email, phone and country code.
                        SignInFlowFeature.SigningChoice signingChoice = ((SignInFlowFeature.State) feature.a()).signingChoice;
                        if (signingChoice != null) {
                            int ordinal = signingChoice.ordinal();
                            // Ordinal 0 routes to email, 1 to phone; any other ordinal drops the
                            // news silently, so adding a choice needs a branch here.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    return;
                                }
                                SignInFlowFeature.News.ProceedToSignIn proceedToSignIn = (SignInFlowFeature.News.ProceedToSignIn) news;
                                String email = proceedToSignIn.email;
                                String phone = proceedToSignIn.phone;
                                String countryCode = proceedToSignIn.countryCode;
                                // The same three values are sent to whichever child input is
                                // chosen, so both child inputs must accept the same fields.
                                signInFlowInteractor.signInPhoneInput.d(new SignInPhone.Input.ProceedSendCode(null, email, phone, countryCode, 1, null));
                                return;
                            }
                            SignInFlowFeature.News.ProceedToSignIn proceedToSignIn = (SignInFlowFeature.News.ProceedToSignIn) news;
                            String email = proceedToSignIn.email;
                            String phone = proceedToSignIn.phone;
                            String countryCode = proceedToSignIn.countryCode;
                            signInFlowInteractor.authEmailInput.d(new AuthEmail.Input.ProceedSendCode(null, email, phone, countryCode, 1, null));
                            return;
                        }
                        // A ProceedToSignIn arriving before a signing choice is stored ends in
                        // this exception rather than a quiet return.
                        throw new NullPointerException("signingChoice must not be null");
                    } else {
                        return;
                    }
                }
            case 1:
                AuthChoice.Output output = (AuthChoice.Output) obj;
                Intrinsics.checkNotNullParameter(signInFlowInteractor, "this$0");
                // Close from the choice screen always ends the whole flow, with no back-stack pop
                // attempted first.
                if (Intrinsics.areEqual(output, AuthChoice.Output.Close.INSTANCE)) {
                    signInFlowInteractor.outputConsumer.d(SignInFlow.Output.Close.INSTANCE);
                    return;
                }
                Feature choiceFeature = signInFlowInteractor.feature;
                if (output instanceof AuthChoice.Output.ContinueWithEmail) {
                    choiceFeature.d(SignInFlowFeature.Wish.ContinueAuthWithEmail.INSTANCE);
                    return;
                } else if (output instanceof AuthChoice.Output.ContinueWithPhone) {
                    choiceFeature.d(SignInFlowFeature.Wish.ContinueAuthWithPhone.INSTANCE);
                    return;
                } else {
                    return;
                }
            case 2:
                AuthEmail.Output authEmailOutput = (AuthEmail.Output) obj;
                Intrinsics.checkNotNullParameter(signInFlowInteractor, "this$0");
                // A successful email sign-in forwards token and customer unchanged as the flow's
                // DidSignIn output.
                if (authEmailOutput instanceof AuthEmail.Output.DidAuthorized) {
                    Consumer outputConsumer = signInFlowInteractor.outputConsumer;
                    AuthEmail.Output.DidAuthorized didAuthorized = (AuthEmail.Output.DidAuthorized) authEmailOutput;
                    outputConsumer.d(new SignInFlow.Output.DidSignIn(didAuthorized.token, didAuthorized.customer));
                    return;
                } else if (authEmailOutput instanceof AuthEmail.Output.Close) {
                    // When the back stack can still pop, Close just returns to the previous
                    // screen; only the last screen closes the flow.
                    if (signInFlowInteractor.getBackStack().b()) {
                        return;
                    }
                    signInFlowInteractor.outputConsumer.d(SignInFlow.Output.Close.INSTANCE);
                    return;
                } else {
                    Feature feature = signInFlowInteractor.feature;
                    if (authEmailOutput instanceof AuthEmail.Output.DidEnterCode) {
                        feature.d(SignInFlowFeature.Wish.DidEnterCode.INSTANCE);
                        return;
                    } else if (authEmailOutput instanceof AuthEmail.Output.CustomerStateLoaded) {
                        feature.d(new SignInFlowFeature.Wish.CustomerStateLoaded(((AuthEmail.Output.CustomerStateLoaded) authEmailOutput).response));
                        return;
                    } else if (authEmailOutput instanceof AuthEmail.Output.AccountIsDisabled) {
                        SquireFragmentScreen screen = Screens.Account.accountDisabled(signInFlowInteractor.screenContext, ((AuthEmail.Output.AccountIsDisabled)authEmailOutput).getDisabledCustomer());
                        // The disabled-account screen is shown before the local sign-out is sent,
                        // so the screen is already in place when the parent reacts.
                        signInFlowInteractor.screenNavigator.c(screen, true);
                        signInFlowInteractor.outputConsumer.d(SignInFlow.Output.SignOutLocally.INSTANCE);
                        return;
                    } else {
                        return;
                    }
                }
            case 3:
                SignInPhone.Output signInPhoneOutput = (SignInPhone.Output) obj;
                Intrinsics.checkNotNullParameter(signInFlowInteractor, "this$0");
                // Mirrors the email handler; the phone child has no CustomerStateLoaded output, so
                // that wish only ever comes from email.
                if (signInPhoneOutput instanceof SignInPhone.Output.DidSignInPhoneorized) {
                    Consumer outputConsumer = signInFlowInteractor.outputConsumer;
                    SignInPhone.Output.DidSignInPhoneorized didSignInPhoneorized = (SignInPhone.Output.DidSignInPhoneorized) signInPhoneOutput;
                    outputConsumer.d(new SignInFlow.Output.DidSignIn(didSignInPhoneorized.token, didSignInPhoneorized.customer));
                    return;
                } else if (signInPhoneOutput instanceof SignInPhone.Output.Close) {
                    if (signInFlowInteractor.getBackStack().b()) {
                        return;
                    }
                    signInFlowInteractor.outputConsumer.d(SignInFlow.Output.Close.INSTANCE);
                    return;
                } else if (signInPhoneOutput instanceof SignInPhone.Output.DidEnterCode) {
                    signInFlowInteractor.feature.d(SignInFlowFeature.Wish.DidEnterCode.INSTANCE);
                    return;
                } else if (signInPhoneOutput instanceof SignInPhone.Output.AccountIsDisabled) {
                    SquireFragmentScreen screen = Screens.Account.accountDisabled(signInFlowInteractor.screenContext, ((SignInPhone.Output.AccountIsDisabled)signInPhoneOutput).getDisabledCustomer());
                    signInFlowInteractor.screenNavigator.c(screen, true);
                    signInFlowInteractor.outputConsumer.d(SignInFlow.Output.SignOutLocally.INSTANCE);
                    return;
                } else {
                    return;
                }
            case 4:
                RequiredInformation.Output requiredInformationOutput = (RequiredInformation.Output) obj;
                Intrinsics.checkNotNullParameter(signInFlowInteractor, "this$0");
                if (requiredInformationOutput instanceof RequiredInformation.Output.Close) {
                    // The overlay is removed with c and then b is also called, so one Close can
                    // step back further than the overlay itself.
                    signInFlowInteractor.getBackStack().c();
                    signInFlowInteractor.getBackStack().b();
                    return;
                }
                boolean isUpdatedInformation = false;
                if (requiredInformationOutput instanceof RequiredInformation.Output.UpdatedInformation) {
                    signInFlowInteractor.getBackStack().c();
                    // Inside this branch the type check always holds, so the null fallbacks and
                    // the flag never change the outcome; the four fields pass through as given.
                    RequiredInformation.Output.UpdatedInformation updatedInformation = (RequiredInformation.Output.UpdatedInformation) (!(requiredInformationOutput instanceof RequiredInformation.Output.UpdatedInformation) ? null : requiredInformationOutput);
                    String firstName = updatedInformation != null ? updatedInformation.firstName : null;
                    String lastName = updatedInformation != null ? updatedInformation.lastName : null;
                    String email = updatedInformation != null ? updatedInformation.email : null;
                    String phone = updatedInformation != null ? updatedInformation.phone : null;
                    if (requiredInformationOutput instanceof RequiredInformation.Output.UpdatedInformation) {
                        isUpdatedInformation = true;
                    }
                    if (isUpdatedInformation) {
                        signInFlowInteractor.feature.d(new SignInFlowFeature.Wish.SetUpdatedRequiredInformation(firstName, lastName, email, phone));
                        return;
                    }
                    return;
                }
                return;
            default:
                AccountDisabled.Output accountDisabledOutput = (AccountDisabled.Output) obj;
                Intrinsics.checkNotNullParameter(signInFlowInteractor, "this$0");
                // Other disabled-account outputs are ignored; CloseRibsFlow clears every
                // back-stack entry before telling the parent to close.
                if (accountDisabledOutput instanceof AccountDisabled.Output.CloseRibsFlow) {
                    RibsExtensionsKt.popAll(signInFlowInteractor.getBackStack());
                    signInFlowInteractor.outputConsumer.d(SignInFlow.Output.CloseRibsFlow.INSTANCE);
                    return;
                }
                return;
        }
    }
}
