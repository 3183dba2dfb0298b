/*
 * Routes what the signup flow's children and its feature emit into the signup interactor. Each
 * instance handles one source, picked by kind, and turns that source's events into feature wishes,
 * router moves or outputs to the parent. Child screens feed account data into SignupFeature as
 * wishes. The feature's news then drives the second step, the phone-verification overlay and the
 * parent's Success or SignOutLocally. All state lives in the interactor, and events whose subtype
 * matches no branch are ignored.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup;


import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.common.presentation.navigation.SquireFragmentScreen;
import com.privovik.resources.Text;
import com.privovik.squire.android.screens.Screens;
import com.privovik.squire.data.GoogleSignInException;
import com.privovik.squire.data.GoogleSignInService;
import com.privovik.squire.data.features.customers.DisabledCustomer;
import com.privovik.squire.ribs.auth_flow.auth_home.AuthHome;
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlow;
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuildParams;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.CreateAccount;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.CreateAccountSecondStep;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature;
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.VerifyCode;
import com.privovik.squire.screens.account.disabled.AccountDisabled;
import com.privovik.squire.utils.RibsExtensionsKt;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Consumer;

import com.badoo.mvicore.feature.Feature;

import com.badoo.ribs.android.activitystarter.ActivityResult;
import timber.log.Timber;

/**
 * Consumes the outputs of the signup child ribs and the news of the signup feature;
 * the kind picks which of them this instance handles.
 */
public final class SignupOutputConsumer implements Consumer<Object> {
	/**
	 * 0 expects an ActivityResult, 1 AuthHome.Output, 2 CreateAccount.Output, 3
	 * CreateAccountSecondStep.Output, 4 VerifyCode.Output, 5 SignInFlow.Output and 6
	 * SignupFeature.News; any other value expects AccountDisabled.Output, and a mismatch throws
	 * ClassCastException.
	 */
	public final int kind;
	public final SignupInteractor interactor;

	@Override
	public final void accept(Object object) throws Exception {
		switch (kind) {
			case 0: {
				ActivityResult result = (ActivityResult) object;
				Feature feature = interactor.getFeature();
				try {
					// The Kotlin call declares no checked exception; this lets javac accept the catch below
					if (false) {
						throw (ApiException) null;
					}
					GoogleSignInService googleSignInService = interactor.getGoogleSignInService();
					// A null account sends no wish, and on this path AuthHome is not told to stop
					// processing either.
					GoogleSignInAccount googleSignInAccount = googleSignInService.parseSignInResult(result);
					if (googleSignInAccount != null) {
						String idToken = googleSignInAccount.getIdToken();
						// A missing ID token is sent as an empty string, never as null.
						feature.accept(new SignupFeature.Wish.ContinueWithGoogle(idToken == null ? "" : idToken));
					}
				}
				catch (ApiException exception) {
					// 12501: the user cancelled the sign-in
					if (exception.getStatusCode() != 12501) {
						// Any other status is logged and turned into an Error wish whose generic
						// text takes the status code as its only argument.
						Timber.e(new GoogleSignInException("GoogleSignIn error with status code:"
								+ exception.getStatusCode()));
						feature.accept(new SignupFeature.Wish.Error(new Text.ResText(R.string.error_generic_with_code,
								CollectionsKt.listOf(Integer.valueOf(exception.getStatusCode())))));
					}
					// Processing(false) reaches AuthHome after every ApiException, cancellation
					// included, even when no error is shown.
					AuthHome.Input.Processing processing = new AuthHome.Input.Processing(false);
					interactor.getAuthHomeDependencyOutput().accept(processing);
				}
				break;
			}

			case 1: {
				AuthHome.Output output = (AuthHome.Output) object;
				if (output instanceof AuthHome.Output.Close) {
					interactor.getOutput().accept(Signup.Output.Close.INSTANCE);
				}
				else if (output instanceof AuthHome.Output.SignIn) {
					// Sign-in opens as an overlay above the current content and starts with the
					// email sign-in parameters.
					interactor.getRouter().pushOverlay(new SignupRouter.Configuration.Overlay.SignInFlow(SignInFlowBuildParams.EmailSignInBuildParams.INSTANCE));
				}
				else if (output instanceof AuthHome.Output.SignUp) {
					interactor.getRouter().push(SignupRouter.Configuration.Content.CreateAccount.INSTANCE);
				}
				else if (output instanceof AuthHome.Output.SignInWithGoogle) {
					interactor.getGoogleSignInService().signIn();
				}
				break;
			}

			case 2: {
				CreateAccount.Output output = (CreateAccount.Output) object;
				if (output instanceof CreateAccount.Output.Close) {
					interactor.getRouter().popBackStack();
				}
				else if (output instanceof CreateAccount.Output.Proceed) {
					interactor.getRouter().push(SignupRouter.Configuration.Content.StepTwo.INSTANCE);
				}
				else if (output instanceof CreateAccount.Output.AccountDataConfirmed) {
					CreateAccount.Output.AccountDataConfirmed accountDataConfirmed = (CreateAccount.Output.AccountDataConfirmed) output;
					// Email and password are only stored here; the SignUp wish is not sent until
					// the second step's Continue.
					SignupFeature.Wish.SetEmailAndPassword setEmailAndPassword = new SignupFeature.Wish.SetEmailAndPassword(accountDataConfirmed.getEmail(), accountDataConfirmed.getPassword());
					interactor.getFeature().accept(setEmailAndPassword);
				}
				break;
			}

			case 3: {
				CreateAccountSecondStep.Output output = (CreateAccountSecondStep.Output) object;
				if (output instanceof CreateAccountSecondStep.Output.Continue) {
					CreateAccountSecondStep.Output.Continue continueOutput = (CreateAccountSecondStep.Output.Continue) output;
					String phone = continueOutput.getPhone();
					// Names and phone are set before SignUp, so the signup wish follows all the
					// data it uses; the same phone is then passed to VerifyCode as PhoneUpdated.
					SignupFeature.Wish.SetNamesAndPhone setNamesAndPhone = new SignupFeature.Wish.SetNamesAndPhone(continueOutput.getFirstName(), continueOutput.getLastName(), phone);
					Feature feature = interactor.getFeature();
					feature.accept(setNamesAndPhone);
					feature.accept(SignupFeature.Wish.SignUp.INSTANCE);
					VerifyCode.Input.PhoneUpdated phoneUpdated = new VerifyCode.Input.PhoneUpdated(phone);
					interactor.getVerifyCodeInput().accept(phoneUpdated);
				}
				else if (output instanceof CreateAccountSecondStep.Output.Close) {
					interactor.getRouter().popBackStack();
				}
				break;
			}

			case 4: {
				VerifyCode.Output output = (VerifyCode.Output) object;
				Feature feature = interactor.getFeature();
				if (output instanceof VerifyCode.Output.Success) {
					feature.accept(SignupFeature.Wish.PhoneVerified.INSTANCE);
				}
				else if (output instanceof VerifyCode.Output.ResendCode) {
					feature.accept(SignupFeature.Wish.ResendCode.INSTANCE);
				}
				else if (output instanceof VerifyCode.Output.Close) {
					interactor.getOutput().accept(Signup.Output.Close.INSTANCE);
				}
				else if (output instanceof VerifyCode.Output.Error) {
					// A verification error is only logged, and no wish, route or output follows.
					Timber.i("VerifyCode output: " + output);
				}
				break;
			}

			case 5: {
				SignInFlow.Output output = (SignInFlow.Output) object;
				if (output instanceof SignInFlow.Output.DidSignIn) {
					SignInFlow.Output.DidSignIn didSignIn = (SignInFlow.Output.DidSignIn) output;
					// A sign-in started from within signup hands the token and customer to the
					// feature instead of ending the flow here.
					SignupFeature.Wish.SignedIn signedIn = new SignupFeature.Wish.SignedIn(didSignIn.getToken(), didSignIn.getCustomer());
					interactor.getFeature().accept(signedIn);
				}
				else if (output instanceof SignInFlow.Output.Close) {
					interactor.getRouter().popBackStack();
				}
				else if (output instanceof SignInFlow.Output.CloseRibsFlow) {
					// The router's flow is closed before the parent hears CloseRibsFlow.
					RibsExtensionsKt.closeRibsFlow(interactor.getRouter());
					interactor.getOutput().accept(Signup.Output.CloseRibsFlow.INSTANCE);
				}
				else if (output instanceof SignInFlow.Output.SignOutLocally) {
					interactor.getOutput().accept(Signup.Output.SignOutLocally.INSTANCE);
				}
				break;
			}

			case 6: {
				SignupFeature.News news = (SignupFeature.News) object;
				PublishRelay createAccountSecondStepInput = interactor.getCreateAccountSecondStepInput();
				com.jakewharton.rxrelay2.Relay verifyCodeInput = interactor.getVerifyCodeInput();
				if (news instanceof SignupFeature.News.UserCreated) {
					createAccountSecondStepInput.accept(CreateAccountSecondStep.Input.AccountCreated.INSTANCE);
					// A created user moves on to phone verification: step two learns the account
					// exists, the VerifyPhone overlay is pushed, and SendCode is sent only after
					// that push.
					interactor.getRouter().pushOverlay(SignupRouter.Configuration.Overlay.VerifyPhone.INSTANCE);
					verifyCodeInput.accept(VerifyCode.Input.SendCode.INSTANCE);
				}
				else if (news instanceof SignupFeature.News.UserCreationFailed) {
					createAccountSecondStepInput.accept(CreateAccountSecondStep.Input.AccountCreationFailed.INSTANCE);
					// On failure step two is told first, then popOverlay removes the overlay on
					// top.
					interactor.getRouter().popOverlay();
				}
				else if (news instanceof SignupFeature.News.CodeRequestSuccess) {
					verifyCodeInput.accept(VerifyCode.Input.CodeRequestSuccess.INSTANCE);
				}
				else if (news instanceof SignupFeature.News.CodeRequestError) {
					verifyCodeInput.accept(new VerifyCode.Input.CodeRequestError(((SignupFeature.News.CodeRequestError) news).getThrowable()));
				}
				else if (news instanceof SignupFeature.News.UserSaved) {
					// This is the only place where this class emits Signup.Output.Success.
					interactor.getOutput().accept(Signup.Output.Success.INSTANCE);
				}
				else if (news instanceof SignupFeature.News.AccountIsDisabled) {
					DisabledCustomer disabledCustomer = ((SignupFeature.News.AccountIsDisabled) news).getDisabledCustomer();
					// The disabled-account screen is built with the interactor's scope and opened
					// through the Cicerone router, and after that the parent is told to sign out
					// locally.
					SquireFragmentScreen screen = Screens.Account.INSTANCE.accountDisabledScreen(interactor.getScope(), disabledCustomer);
					interactor.getCiceroneRouter().navigateTo(screen);
					interactor.getOutput().accept(Signup.Output.SignOutLocally.INSTANCE);
				}
				break;
			}

			default: {
				AccountDisabled.Output output = (AccountDisabled.Output) object;
				// Other AccountDisabled outputs are ignored; as in kind 5, CloseRibsFlow closes
				// the router's flow before the parent is told.
				if (output instanceof AccountDisabled.Output.CloseRibsFlow) {
					RibsExtensionsKt.closeRibsFlow(interactor.getRouter());
					interactor.getOutput().accept(Signup.Output.CloseRibsFlow.INSTANCE);
				}
				break;
			}
		}
	}

	public SignupOutputConsumer(SignupInteractor signupInteractor, int kind) {
		this.kind = kind;
		this.interactor = signupInteractor;
	}
}
