/*
 * Connects the create-account screen's password child, its feature and the parent, with
 * handlerIndex choosing the stream: 0 takes InputPassword output, 1 takes CreateAccountFeature
 * news, and any other index takes CreateAccountFeature wishes. Password events become feature
 * wishes, and news becomes inputs for the password child through passwordInputRelay. Close and
 * Proceed wishes become CreateAccount outputs. Each case casts to its own type, so a stream of the
 * wrong type makes the cast throw ClassCastException.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature;
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.InputPassword;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import com.badoo.mvicore.feature.Feature;
import timber.log.Timber;

// Handles one of the interactor's streams, selected by handlerIndex.
public final class CreateAccountConsumer implements Consumer<Object> {

    public final CreateAccountInteractor interactor;
    /**
     * Fixed at construction and selects the case on every call.
     */
    public final int handlerIndex;

    public CreateAccountConsumer(CreateAccountInteractor interactor, int handlerIndex) {
        this.handlerIndex = handlerIndex;
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        int i = this.handlerIndex;
        CreateAccountInteractor createAccountInteractor = this.interactor;
        switch (i) {
            case 0:
                InputPassword.Output output = (InputPassword.Output) obj;
                Intrinsics.checkNotNullParameter(createAccountInteractor, "this$0");
                if (output instanceof InputPassword.Output.FieldFocused) {
                    // Focusing the field puts the feature into manual login. If the feature then
                    // emits SetManualMode news, case 1 turns it into ShowChecks(true).
                    createAccountInteractor.getFeature().accept(CreateAccountFeature.Wish.ManualLogin.INSTANCE);
                    return;
                } else if (output instanceof InputPassword.Output.Proceed) {
                    // The feature gets Proceed before the parent does, so its state is updated
                    // first.
                    createAccountInteractor.getFeature().accept(CreateAccountFeature.Wish.Proceed.INSTANCE);
                    createAccountInteractor.getOutput().accept(CreateAccount.Output.Proceed.INSTANCE);
                    return;
                } else if (output instanceof InputPassword.Output.PasswordUpdated) {
                    Feature feature = createAccountInteractor.getFeature();
                    InputPassword.Output.PasswordUpdated passwordUpdated = (InputPassword.Output.PasswordUpdated) output;
                    // Both the password text and its strength flag go to the feature, which keeps
                    // them as state.
                    feature.accept(new CreateAccountFeature.Wish.SetPassword(passwordUpdated.getPassword(), passwordUpdated.isStrong()));
                    return;
                } else if (output instanceof InputPassword.Output.Success) {
                    // Success is only logged and changes no state.
                    Timber.i("InputPassword success");
                    return;
                } else {
                    return;
                }
            case 1:
                CreateAccountFeature.News news = (CreateAccountFeature.News) obj;
                Intrinsics.checkNotNullParameter(createAccountInteractor, "this$0");
                if (news instanceof CreateAccountFeature.News.SetManualMode) {
                    createAccountInteractor.getPasswordInputRelay().accept(new InputPassword.Input.ShowChecks(true));
                    return;
                } else if (news instanceof CreateAccountFeature.News.EmailValidityChanged) {
                    // The email-validity flag from the news decides whether the password field
                    // shows the IME done action.
                    createAccountInteractor.getPasswordInputRelay().accept(new InputPassword.Input.ShowPasswordImeActionDone(((CreateAccountFeature.News.EmailValidityChanged) news).getEmailValid()));
                    return;
                } else if (news instanceof CreateAccountFeature.News.AccountDataConfirmed) {
                    Timber.i("Account data confirmed in CreateAccount");
                    return;
                } else {
                    return;
                }
            default:
                // Used for every index other than 0 and 1.
                CreateAccountFeature.Wish wish = (CreateAccountFeature.Wish) obj;
                Intrinsics.checkNotNullParameter(createAccountInteractor, "this$0");
                if (wish instanceof CreateAccountFeature.Wish.Close) {
                    createAccountInteractor.getOutput().accept(CreateAccount.Output.Close.INSTANCE);
                    return;
                } else if (wish instanceof CreateAccountFeature.Wish.Proceed) {
                    createAccountInteractor.getOutput().accept(CreateAccount.Output.Proceed.INSTANCE);
                    return;
                } else {
                    // Wishes other than Close and Proceed are only logged, using their string
                    // form.
                    Timber.i("CreateAccountFeature Wish: " + wish);
                    return;
                }
        }
    }
}
